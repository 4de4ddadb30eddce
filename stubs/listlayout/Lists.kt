// Compose foundation's lazy list content under the names listlayout.*, as gridlayout's.
package listlayout

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable


class ListInterval(val key: (Int) -> Any, val type: (Int) -> Any?, val item: Any)

class ListIntervals(private val scope: LazyListScope) {
    @Suppress("UNCHECKED_CAST")
    fun addInterval(size: Int, interval: ListInterval) =
        scope.items(size, interval.key, interval.type, unchecked<@Composable LazyItemScope.(Int) -> Unit>(interval.item))
}

val LazyListScope.intervals get() = ListIntervals(this)

// Not `as`: a composable lambda is a ComposableLambda, whose arity `as` would take to be 2.
@Suppress("UNCHECKED_CAST")
private fun <T> unchecked(value: Any): T = value as T
