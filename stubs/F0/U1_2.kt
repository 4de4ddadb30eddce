// material3's Text under its renamed holder (F0.U1_2.b), called in compiled form: colours and
// sizes as packed Longs, a default mask for the arguments left out.
package F0

import I0.call
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign

object U1_2 {
    @Suppress("UNUSED_PARAMETER")
    fun b(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: Any?, fontWeight: Any?,
        fontFamily: Any?, letterSpacing: Long, textDecoration: Any?, textAlign: TextAlign?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Any?, style: TextStyle,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = call(composer) {
        Text(
            text, modifier ?: Modifier,
            color = if (defaults and 4 == 0) Color(color.toULong()) else Color.Unspecified,
            textAlign = textAlign, style = style,
        )
    }
}
