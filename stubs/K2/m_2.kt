// Renamed holder of lifecycle-runtime-compose's LocalLifecycleOwner.
package K2

import androidx.lifecycle.compose.LocalLifecycleOwner

object m_2 {
    val a = LocalLifecycleOwner
}
