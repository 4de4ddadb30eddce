// Material3's Text in its compiled form (text, modifier, 14 defaulted values, style, composer and
// flags) under the name material.TextComponents.text; the defaulted values are left to Text.
package material

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle

object TextComponents {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun text(
        text: String, modifier: Modifier, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?,
        fontFamily: Any?, letterSpacing: Long, decoration: Any?, align: Any?, lineHeight: Long, overflow: Int,
        softWrap: Boolean, maxLines: Int, minLines: Int, onLayout: Any?, style: TextStyle,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        // Even values actually passed for them are dropped.
        val body: @Composable () -> Unit = { Text(text, modifier, style = style) }
        (body as Function2<Composer, Int, Unit>)(composer, 0)
    }
}
