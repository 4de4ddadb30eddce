// Compose's CornerRadius under the name shapes.Image2.pack.
package shapes

import androidx.compose.ui.geometry.CornerRadius

object Image2 {
    fun pack(x: Float, y: Float) = CornerRadius(x, y)
}
