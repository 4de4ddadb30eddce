// Compose foundation-layout's arrangements, row and box measure policies and RowScope.weight under
// the names layoutcore.*.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package layoutcore

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp

object Arrangements {
    fun spacedBy(space: Float, alignment: Alignment.Horizontal) = Arrangement.spacedBy(space.dp, alignment)
}

object RowPolicies {
    @Suppress("UNCHECKED_CAST")
    fun rowMeasurePolicy(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy {
        val body: @Composable () -> MeasurePolicy = { rowMeasurePolicy(arrangement, alignment) }
        return (body as Function2<Composer, Int, MeasurePolicy>)(composer, changed)
    }
}

object BoxPolicies {
    fun boxMeasurePolicy(alignment: Alignment, propagateMinConstraints: Boolean) =
        maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)
}

object RowScopeHelpers {
    fun fillRemaining(): Modifier = with(RowScopeInstance) { Modifier.weight(1f) }
}
