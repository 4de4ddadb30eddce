// Compose foundation-layout's size and padding modifiers and BoxScope under R8's renamed holders
// (d_2, a_2, b_2), called in compiled form (dp as Float).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object d_2 {
    val b: Modifier = Modifier.fillMaxWidth()
    fun b(modifier: Modifier, fraction: Float) = modifier.fillMaxWidth(fraction)
    fun c(modifier: Modifier, height: Float) = modifier.height(height.dp)
    fun h(modifier: Modifier, size: Float) = modifier.size(size.dp)
}

/** padding; the mask marks the arguments left at their 0 default, which were passed as 0. */
@Suppress("UNUSED_PARAMETER")
object a_2 {
    fun e(modifier: Modifier, all: Float) = modifier.padding(all.dp)
    fun f(modifier: Modifier, horizontal: Float, vertical: Float) = modifier.padding(horizontal.dp, vertical.dp)
    fun g(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int) = modifier.padding(horizontal.dp, vertical.dp)
    fun h(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int) =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)
}

object b_2 {
    val a = Scope
    object Scope {
        /** align(alignment) in a Box */
        fun b(modifier: Modifier, alignment: Alignment) = with(BoxScopeInstance) { modifier.align(alignment) }
    }
}
