package app.onboarding

import Aa.K_2
import I0.s_2
import android.content.Context
import app.ui.photodetail.PageLoadBlock
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableIntState

// Turns the pager into a snapshot flow and passes every emission to PageChangeCollector.
private suspend fun collectCurrentPage(pagerState: PagerState, context: Context, pageState: MutableIntState) {
    // PageChangeCollector gets null as its last argument; each snapshot emission is handed to it
    // in order.
    K_2.f(s_2.V(PageLoadBlock(pagerState, 6)), PageChangeCollector(context, pageState, null))
}
