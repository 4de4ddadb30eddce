// Compose foundation's lazy grid content under the names gridlayout.*: an interval (keys, span,
// content types and the item's composable) is added to the grid through LazyGridScope.items.
package gridlayout

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable


class GridInterval(val key: (Int) -> Any, val span: Any?, val type: (Int) -> Any?, val item: Any)

object GridSpans {
    val defaultSpan: Any? = null
}

class GridIntervals(private val scope: LazyGridScope) {
    @Suppress("UNCHECKED_CAST")
    fun addInterval(size: Int, interval: GridInterval) =
        scope.items(size, interval.key, null, interval.type, unchecked<@Composable LazyGridItemScope.(Int) -> Unit>(interval.item))
}

val LazyGridScope.intervals get() = GridIntervals(this)

// Not `as`: a composable lambda is a ComposableLambda, whose arity `as` would take to be 2.
@Suppress("UNCHECKED_CAST")
private fun <T> unchecked(value: Any): T = value as T
