// The app's colours (app/theme/ColorScheme.java, not in the build) under their renamed holder
// (g8.a_2): e lightPurple, i charcoal, j mediumGray, l backgroundGradient; colours as packed Longs.
package g8

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

object a_2 {
    val e = Color(4289961726L).value.toLong()
    val i = Color(4282334529L).value.toLong()
    val j = Color(4284110942L).value.toLong()
    val l = Brush.horizontalGradient(listOf(Color(4285351166L), Color(4290158076L)))
}
