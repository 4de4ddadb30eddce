// Compose foundation's internal HorizontalAlignElement, by the public modifier that builds it
// (ColumnScope's align).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package elements

import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

fun HorizontalAlignElement(alignment: Alignment.Horizontal): Modifier = with(ColumnScopeInstance) { Modifier.align(alignment) }
