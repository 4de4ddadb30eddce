package theme

import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color

/** The ads' theme: the banner's separator lines take its background colour. */
object AdThemeConfig {
    class AdTheme(val bgColor: Color)

    /**
     * White applies wherever no provider sets a theme; being static, a change recomposes the whole
     * subtree.
     */
    val mainTheme = staticCompositionLocalOf { AdTheme(Color.White) }
}
