package g8

import I0.call
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/** The app's text styles, as app/theme/TextStyleFactory.java builds them for compiled callers. */
object TextStyleFactory {
    /** The font family that the Java file's navIcons builds: a normal and an italic font per weight, in its order. */
    private val fontFamily = FontFamily(
        Font(2131230720, FontWeight.Bold), Font(2131230721, FontWeight.Bold, FontStyle.Italic),
        Font(2131230722, FontWeight.ExtraBold), Font(2131230723, FontWeight.ExtraBold, FontStyle.Italic),
        Font(2131230724, FontWeight.ExtraLight), Font(2131230725, FontWeight.ExtraLight, FontStyle.Italic),
        Font(2131230720, FontWeight.Bold), Font(2131230721, FontWeight.Bold, FontStyle.Italic),
        Font(2131230727, FontWeight.Light), Font(2131230728, FontWeight.Light, FontStyle.Italic),
        Font(2131230729, FontWeight.Medium), Font(2131230730, FontWeight.Medium, FontStyle.Italic),
        Font(2131230731, FontWeight.Normal), Font(2131230726, FontWeight.Normal, FontStyle.Italic),
        Font(2131230732, FontWeight.SemiBold), Font(2131230733, FontWeight.SemiBold, FontStyle.Italic),
    )

    /** [weight] and [size] sp in the app's font family, a size that does not grow with the user's font scale. */
    @Composable
    fun textStyle(weight: Int, size: Int): TextStyle =
        TextStyle(fontSize = (size / LocalDensity.current.fontScale).sp, fontWeight = FontWeight(weight), fontFamily = fontFamily)

    /** [textStyle], compiled form */
    fun create(weight: Int, size: Int, composer: Composer): TextStyle = call(composer) { textStyle(weight, size) }

    /** [create] */
    fun of(weight: Int, size: Int, composer: Composer): TextStyle = create(weight, size, composer)
    /** [textStyle] as the idiomatic screens call it. */
    @Composable
    fun create(fontWeight: Int, fontSize: Int): TextStyle = textStyle(fontWeight, fontSize)
}
