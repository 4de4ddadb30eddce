/*
 * Passes the pager state and its o() value plus one to E_2.g.
 */
package app.onboarding

import v0.E_2
import androidx.compose.foundation.pager.PagerState

private suspend fun incrementCountLast(holder: PagerState) {
    E_2.g(holder, holder.o() + 1)
}
