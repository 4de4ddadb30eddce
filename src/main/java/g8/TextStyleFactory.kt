package g8

import I0.call
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The app's text styles, as app/theme/TextStyleFactory.java builds them for compiled callers. */
object TextStyleFactory {
    /** [weight] and [size] sp, a size that does not grow with the user's font scale. */
    @Composable
    fun textStyle(weight: Int, size: Int): TextStyle =
        TextStyle(fontSize = (size / LocalDensity.current.fontScale).sp, fontWeight = FontWeight(weight))

    /** [textStyle], compiled form */
    fun create(weight: Int, size: Int, composer: Composer): TextStyle = call(composer) { textStyle(weight, size) }
}
