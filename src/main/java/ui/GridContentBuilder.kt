/*
 * Adds one lazy interval covering every entry of items: to a grid scope for kind 0, or to a list
 * scope for any other kind. The interval's keys, content types and item content are all built over
 * the same list. contentFunction is handed to ItemContentLambda, which binds it to each item.
 */
package ui

import adapters.IndexedLambda
import composables.TrackedLambda
import gridlayout.*
import listlayout.*
import gridlayout.GridInterval
import gridlayout.GridSpans
import listlayout.ListInterval
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope

class GridContentBuilder(
    @JvmField val items: List<*>,
    @JvmField val contentFunction: Function1<*, *>,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as LazyGridScope
                val keyFun = ItemKeyFunction(0)
                val list: List<*> = items
                val size = list.size
                // Grid keys come from ItemKeyFunction kind 0, the photo name. List keys use kind
                // 3, the package name plus the index. The IndexedLambda codes 8 and 19 are passed
                // through unchanged.
                val keys = IndexedLambda(8, keyFun, list)
                val contentType = ItemContentType(0, list)
                val contentBlock = ItemContentLambda(list, contentFunction, 0)
                val composableLambda = TrackedLambda(1229287273, contentBlock, true)
                val interval = GridInterval(keys, GridSpans.defaultSpan, contentType, composableLambda)
                // The item count is read once before the interval is built, so the interval covers
                // exactly list.size entries as they stood at that moment.
                scope.intervals.addInterval(size, interval)
                return Unit
            }
            else -> {
                val scope = p1 as LazyListScope
                val keyFun = ItemKeyFunction(3)
                val list: List<*> = items
                val size = list.size
                // Unlike the grid branch, no span argument is given, because ListInterval takes
                // only keys, content types and content.
                val keys = IndexedLambda(19, keyFun, list)
                val contentType = ItemContentType(1, list)
                val contentBlock = ItemContentLambda(list, contentFunction, 1)
                val composableLambda = TrackedLambda(-1091073711, contentBlock, true)
                val interval = ListInterval(keys, contentType, composableLambda)
                scope.intervals.addInterval(size, interval)
                return Unit
            }
        }
    }
}
