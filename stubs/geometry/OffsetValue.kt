// Compose's IntOffset boxing under the renamed name geometry.OffsetValue.
package geometry

import androidx.compose.ui.unit.IntOffset

fun OffsetValue(offset: IntOffset) = offset
