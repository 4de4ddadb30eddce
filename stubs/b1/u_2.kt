// Compose ui-graphics' Color under its renamed name, with the two Color constants read by it.
package b1

import androidx.compose.ui.graphics.Color

typealias u_2 = Color

/** Color.Black */
val Color.Companion.b get() = Color.Black

/** Color.White */
val Color.Companion.d get() = Color.White
