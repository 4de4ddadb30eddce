// Compose UI graphics under renamed names: colours as the packed Long that compiled code passes
// (u_2 Color.Companion, p_2 Color() and RectangleShape), P_2 SolidColor.
package b1

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor

private fun Color.packed() = value.toLong()

object u_2 {
    val b = Color.Black.packed()
    val d = Color.White.packed()
    val g = Color.Gray.packed()
    /** copy(alpha) */
    fun b(color: Long, alpha: Float) = Color(color.toULong()).copy(alpha = alpha).packed()
}

object p_2 {
    val a = RectangleShape
    fun c(argb: Int) = Color(argb).packed()
    fun d(argb: Long) = Color(argb).packed()
}

fun P_2(color: Long) = SolidColor(Color(color.toULong()))
