// Compose ui's AndroidCompositionLocals facade under its renamed member: b is LocalContext.
package locals

import androidx.compose.ui.platform.LocalContext

object AndroidCompositionLocals_androidKt {
    val b = LocalContext
}
