// Compose's Color boxing under the renamed name graphics.ColorValues; the screen-colour light keeps
// its colour as the packed Long (app/ui/BackButton.kt), so the packed value is handed on. The
// uninstall cards (app/ui/ComposeBlock.kt) read white cards (backgroundColor) with black text
// (contentColor) from it.
package graphics

import androidx.compose.ui.graphics.Color

object ColorValues {
    operator fun invoke(color: Long) = color
    val backgroundColor = Color.White.value.toLong()
    val contentColor = Color.Black.value.toLong()
}
