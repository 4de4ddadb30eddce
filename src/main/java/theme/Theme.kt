package theme

import androidx.compose.runtime.Composer
import androidx.compose.ui.text.TextStyle

/** g8.TextStyleFactory under the name the compiled vote form uses. */
object TextStyleFactory {
    /**
     * Takes the same weight and size as g8's create, and passes the composer on.
     */
    fun style(weight: Int, size: Int, composer: Composer): TextStyle = g8.TextStyleFactory.create(weight, size, composer)
}
