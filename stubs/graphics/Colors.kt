// Compose ui-graphics' values under the readable names of app/ui/ComposeBlock.kt, colours as the
// packed Long that compiled code passes: white cards (backgroundColor) with black text
// (contentColor), and the rectangle shape.
package graphics

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape

class ColorValues(val value: Long) {
    companion object {
        val backgroundColor = Color.White.value.toLong()
        val contentColor = Color.Black.value.toLong()
    }
}

object BrushValues {
    val defaultShape = RectangleShape
}
