// Compose foundation's background and border modifiers under R8's renamed holder (a_2), colour as packed Long.
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Shape

object a_2 {
    fun b(modifier: Modifier, color: Long, shape: Shape) = modifier.background(Color(color.toULong()), shape)
    fun b(modifier: Modifier, color: Color, shape: Shape) = modifier.background(color, shape)
    /** border([width] dp, [brush], [shape] or a rectangle); none at width 0. */
    @Suppress("UNUSED_PARAMETER")
    fun a(modifier: Modifier, brush: Brush, shape: Shape?, width: Int, mask: Int) =
        if (width > 0) modifier.border(width.dp, brush, shape ?: RectangleShape) else modifier
}
