// Compose foundation-layout's Column/Row/Box measure policies, Arrangement and scope modifiers
// under their renamed names (r0.*), called in compiled form.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package r0

import I0.call
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.dp


object w_2 {
    fun a(arrangement: Arrangement.Vertical, alignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        call(composer) { columnMeasurePolicy(arrangement, alignment) }
}

object W_2 {
    fun a(arrangement: Arrangement.Horizontal, alignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        call(composer) { rowMeasurePolicy(arrangement, alignment) }
}

object k_2 {
    val a = Arrangement
    val b = Arrangement.Top
    val d = Arrangement.SpaceBetween
    fun h(space: Float, alignment: Alignment.Vertical) = Arrangement.spacedBy(space.dp, alignment)
    fun g(space: Float, alignment: Alignment.Horizontal) = Arrangement.spacedBy(space.dp, alignment)
}

/** Arrangement.spacedBy(space, alignment) */
@Suppress("UNUSED_PARAMETER")
fun f_2(space: Float, rtlMirror: Boolean, alignment: Alignment.Vertical) = Arrangement.spacedBy(space.dp, alignment)

object i_2 {
    val d = Alignment.Top
}

object p_2 {
    /** Box(modifier) */
    fun a(modifier: Modifier, composer: Composer, changed: Int) = call(composer) { Box(modifier) }

    /** Box(modifier), called from composable code */
    @Composable
    @JvmName("box")
    fun a(modifier: Modifier) = Box(modifier)
    fun e(alignment: Alignment, propagateMinConstraints: Boolean) = maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)
}

object Y_2 {
    /** weight(1f) in a Row */
    fun a(): Modifier = with(RowScopeInstance) { Modifier.weight(1f) }
}
