// Compose's DrawScope under its renamed name, with the one drawing call made on it (M = drawRect
// of a colour passed packed, as compiled code passes it).
package d1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class d_2(private val scope: DrawScope) {
    fun M(color: Long) = scope.drawRect(Color(color.toULong()))
}
