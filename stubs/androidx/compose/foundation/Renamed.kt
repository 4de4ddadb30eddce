// Compose foundation's Modifier.background(color, shape) under its renamed holder a_2.b.
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

object a_2 {
    fun b(modifier: Modifier, color: Color, shape: Shape) = modifier.background(color, shape)
}
