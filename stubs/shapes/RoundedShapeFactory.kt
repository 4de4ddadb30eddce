// Compose foundation's RoundedCornerShape(dp) under the name shapes.RoundedShapeFactory.rounded.
package shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object RoundedShapeFactory {
    fun rounded(radius: Float) = RoundedCornerShape(radius.dp)
}
