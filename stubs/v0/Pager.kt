// Compose foundation's PagerState members under the renamed names l (pageCount) and
// v0.E_2.g (animateScrollToPage), for the onboarding's ClearLastPageTask.
package v0

import androidx.compose.foundation.pager.PagerState


fun PagerState.l() = pageCount

object E_2 {
    suspend fun g(state: PagerState, page: Int) = state.animateScrollToPage(page)
}
