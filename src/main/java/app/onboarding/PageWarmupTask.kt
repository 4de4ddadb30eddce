package app.onboarding

import Aa.K_2
import I0.l0_2
import I0.s_2
import android.content.Context
import app.ui.photodetail.PageLoadBlock
import v0.d_2

// Turns the pager into a snapshot flow and passes every emission to PageChangeCollector.
private suspend fun collectCurrentPage(pagerState: d_2, context: Context, pageState: l0_2) {
    // PageChangeCollector gets null as its last argument; each snapshot emission is handed to it
    // in order.
    K_2.f(s_2.V(PageLoadBlock(pagerState, 6)), PageChangeCollector(context, pageState, null))
}
