// Compose UI's Brush.verticalGradient(colors) under its renamed holder (j6.d_2.z).
package j6

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

object d_2 {
    fun z(colors: List<Color>) = Brush.verticalGradient(colors)
}
