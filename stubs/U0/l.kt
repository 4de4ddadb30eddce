// Compose UI's Modifier companion (U0.l.d), Alignment's values (U0.b_2) and Modifier.then (F0).
package U0

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object l {
    val d: Modifier = Modifier
}

object b_2 {
    val d = Alignment.TopStart
    val i = Alignment.TopEnd
    val w = Alignment.Center
    val X = Alignment.CenterEnd
    val Z = Alignment.BottomCenter
    val h0 = Alignment.Top
    val i0 = Alignment.CenterVertically
    val k0 = Alignment.Start
    val l0 = Alignment.CenterHorizontally
}

fun Modifier.F0(other: Modifier): Modifier = then(other)
