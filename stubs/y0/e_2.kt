// Compose foundation's RoundedCornerShape under its renamed holder (y0.e_2), dp as Float.
package y0

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object e_2 {
    fun a(radius: Float) = RoundedCornerShape(radius.dp)
}
