// Compose's LazyListState under the name lazylist.ListState, with the members the code calls.
package lazylist

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListState

typealias ListState = LazyListState

fun LazyListState.layoutInfo(): LazyListLayoutInfo = layoutInfo

val LazyListLayoutInfo.totalItems: Int get() = totalItemsCount

val LazyListState.scrollable: ScrollableState get() = this

fun ScrollableState.isScrolling(): Boolean = isScrollInProgress

val LazyListLayoutInfo.visibleItems get() = visibleItemsInfo
