// Compose ui-graphics' rectangle shape under the readable name of app/ui/ComposeBlock.kt.
package graphics

import androidx.compose.ui.graphics.RectangleShape

object BrushValues {
    val defaultShape = RectangleShape
}
