// Compose foundation's RoundedCornerShape under its renamed holder (y0.e_2), dp as Float.
package y0

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object e_2 {
    fun a(radius: Float) = RoundedCornerShape(radius.dp)
    val a = CircleShape
    /** RoundedCornerShape(topStart, topEnd); the bottom corners are left at their 0 default. */
    @Suppress("UNUSED_PARAMETER")
    fun b(topStart: Float, topEnd: Float, bottomEnd: Float, mask: Int) = RoundedCornerShape(topStart.dp, topEnd.dp, 0.dp, 0.dp)
}
