package app.theme

import androidx.compose.ui.graphics.Color

/** The app's colours (the purple and near black of ColorScheme). */
object AppColors {
    val accent = Color(0xFF6D44FE)
    val background = Color(0xFF06040D)
    /**
     * primary, button and highlight are accent itself, so changing accent changes all three.
     */
    val primary = accent
    val button = accent
    val indicator = Color.White
    val highlight = accent
    val secondary = Color(0xFFB8B5C4)
}
