// Compose's LazyListState members as the code calls them.
package lazylist

import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.lazy.LazyListLayoutInfo
import androidx.compose.foundation.lazy.LazyListState


fun LazyListState.layoutInfo(): LazyListLayoutInfo = layoutInfo

val LazyListLayoutInfo.totalItems: Int get() = totalItemsCount

val LazyListState.scrollable: ScrollableState get() = this

fun ScrollableState.isScrolling(): Boolean = isScrollInProgress

val LazyListLayoutInfo.visibleItems get() = visibleItemsInfo
