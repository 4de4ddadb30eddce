// Renamed name of androidx.core's bundleOf, handed on to it.
package U5

import androidx.core.os.bundleOf

object A0_2 {
    fun s(vararg pairs: Pair<String, Any?>) = bundleOf(*pairs)
}
