package theme

import androidx.compose.ui.graphics.Color

/** The app's colours (app.theme.AppColors) as the packed Longs that compiled callers compare. */
object AppColors {
    /**
     * Color.value is a ULong, and toLong keeps its bits, so the Longs compare like the colours.
     */
    val accent = app.theme.AppColors.accent.value.toLong()
    val primary = app.theme.AppColors.primary.value.toLong()
    val dialogBackground = Color(0xFF1B1826).value.toLong()
}
