// Compose ui's Modifier, Alignment and zIndex under their renamed names: l.d is the empty
// Modifier, F0 is Modifier.then, b_2 holds the Alignments read.
package U0

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex

object l {
    val d: Modifier = Modifier
}

object b_2 {
    val d = Alignment.TopStart
    val Z = Alignment.BottomCenter
}

fun Modifier.F0(other: Modifier) = then(other)

/** The element behind Modifier.zIndex (internal in Compose), as the modifier. */
fun ZIndexElement(zIndex: Float): Modifier = Modifier.zIndex(zIndex)
