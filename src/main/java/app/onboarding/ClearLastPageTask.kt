package app.onboarding

import app.ads.ResourceLookup
import kotlinx.coroutines.CoroutineScope
import v0.E_2
import v0.l
import kotlin.coroutines.Continuation
import androidx.compose.foundation.pager.PagerState

// Scrolls to the last page, then clears the shared flag.
private suspend fun scrollToLastPage(pagerState: PagerState) {
    // Target is l() minus one, so with five pages this passes index 4.
    E_2.g(pagerState, pagerState.l() - 1)
    // The flag is cleared only after the scroll call returns, never before.
    ResourceLookup.getInstance().enabled = false
}

/** [scrollToLastPage] as the coroutine block that a launch runs (pager state, continuation). */
@Suppress("UNUSED_PARAMETER")
fun ClearLastPageTask(pagerState: PagerState, completion: Continuation<*>?): suspend (CoroutineScope) -> Unit =
    { scrollToLastPage(pagerState) }
