// Compose ui-text's AnnotatedString.Builder (C1.d_2: c append, e pushStyle, d pop, f build) and
// TextStyle's copy (C1.J_2.a, giving the copy's span style as .a) under their renamed names.
package C1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle

class d_2 {
    private val builder = AnnotatedString.Builder()
    fun c(text: String) = builder.append(text)
    fun e(style: SpanStyle): Int = builder.pushStyle(style)
    fun d(index: Int) = builder.pop(index)
    fun f(): AnnotatedString = builder.toAnnotatedString()
}

/** A TextStyle with its span style as [a]. */
class J_2(style: TextStyle) {
    val a: SpanStyle = style.toSpanStyle()

    companion object {
        /** style.copy(color), compiled form: the other arguments are left at their defaults. */
        @Suppress("UNUSED_PARAMETER")
        fun a(
            style: TextStyle, color: Long, fontSize: Long, fontWeight: Any?, fontStyle: Any?, letterSpacing: Long,
            textAlign: Int, lineHeight: Long, fontFamily: Any?, textDecoration: Any?, defaults: Int,
        ) = J_2(style.copy(color = Color(color.toULong())))
    }
}
