// The app's text style (g8.TextStyleFactory.textStyle) in the compiled form under the name
// typography.FontStyles.
package typography

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle
import g8.TextStyleFactory

object FontStyles {
    @Suppress("UNCHECKED_CAST")
    fun textStyle(weight: Int, size: Int, composer: Composer): TextStyle {
        val body: @Composable () -> TextStyle = { TextStyleFactory.textStyle(weight, size) }
        return (body as Function2<Composer, Int, TextStyle>)(composer, 0)
    }
}
