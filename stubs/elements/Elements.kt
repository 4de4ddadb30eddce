// Compose foundation's internal modifier elements that compiled code builds directly, by their
// public modifiers: FillElement (fillMaxWidth) and BorderModifierNodeElement (border).
package elements

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

typealias FillElement = Modifier

fun BorderModifierNodeElement(width: Float, brush: Brush, shape: Shape): Modifier = Modifier.border(width.dp, brush, shape)
