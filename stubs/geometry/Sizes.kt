// Compose's Size members under the name geometry.Sizes.
package geometry

import androidx.compose.ui.geometry.Size

object Sizes {
    fun width(size: Size) = size.width
    fun height(size: Size) = size.height
}
