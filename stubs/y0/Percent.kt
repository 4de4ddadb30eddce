// Compose foundation's RoundedCornerShape(percent) under its renamed holder (y0.e_2).
package y0

import androidx.compose.foundation.shape.RoundedCornerShape

fun e_2.a(percent: Int) = RoundedCornerShape(percent)
