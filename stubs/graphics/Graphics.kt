// Compose graphics under the names graphics.*: ShapeDefaults' RectangleShape, and the colours
// (ColorPalette) of the list cells.
package graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.RectangleShape


fun GraphicsLayerScope.setAlpha(value: Float) { alpha = value }

object ShapeDefaults {
    val rectangle = RectangleShape
}

object ColorPalette {
    val baseColor = Color.LightGray
    val highlightColor = Color.Black
    fun withAlpha(color: Color, alpha: Float) = color.copy(alpha = alpha)
}
