// Compose foundation's background modifier under R8's renamed holder (a_2), colour as packed Long.
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

object a_2 {
    fun b(modifier: Modifier, color: Long, shape: Shape) = modifier.background(Color(color.toULong()), shape)
    fun b(modifier: Modifier, color: Color, shape: Shape) = modifier.background(color, shape)
}
