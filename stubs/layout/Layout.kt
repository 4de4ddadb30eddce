// Compose foundation-layout's Arrangement and Column measure policy under the readable names of
// app/ui/ComposeBlock.kt (compiled form, dp as numbers).
package layout

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp

object Arrangement {
    val Top = androidx.compose.foundation.layout.Arrangement.Top
    fun spacedBy(space: Int, alignment: Alignment.Vertical) = androidx.compose.foundation.layout.Arrangement.spacedBy(space.dp, alignment)
}

object ColumnPolicy {
    fun measurePolicy(arrangement: androidx.compose.foundation.layout.Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        r0.w_2.a(arrangement, alignment, composer, changed)
}
