// Compose foundation's PagerState under the renamed names v0.d_2 (l = pageCount) and
// v0.E_2.g (animateScrollToPage), for the onboarding's ClearLastPageTask.
package v0

import androidx.compose.foundation.pager.PagerState

typealias d_2 = PagerState

fun d_2.l() = pageCount

object E_2 {
    suspend fun g(state: PagerState, page: Int) = state.animateScrollToPage(page)
}
