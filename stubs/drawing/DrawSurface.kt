// Compose's DrawScope.drawRoundRect under the name drawing.DrawSurface.drawRoundedRect.
package drawing

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill

object DrawSurface {
    /** [color] is the packed Color; [defaults] marks the arguments left at their defaults. */
    @Suppress("UNUSED_PARAMETER")
    fun drawRoundedRect(
        scope: DrawScope, color: Long, topLeft: Offset, size: Size, cornerRadius: CornerRadius,
        style: DrawStyle?, alpha: Float, defaults: Int,
    ) = scope.drawRoundRect(Color(color.toULong()), topLeft, size, cornerRadius, style ?: Fill, alpha)
}
