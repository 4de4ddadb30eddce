// Compose's Offset under the name points.PointValue: its packed value and the x and y unpacked from it.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package points

import androidx.compose.ui.geometry.Offset

typealias PointValue = Offset

val Offset.packed: Long get() = packedValue
fun Offset.Companion.xOf(packed: Long) = Offset(packed).x
fun Offset.Companion.yOf(packed: Long) = Offset(packed).y
