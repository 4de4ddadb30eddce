/*
 * Passes the pager state and its o() value minus one to E_2.g.
 */
package app.onboarding

import v0.E_2
import androidx.compose.foundation.pager.PagerState

internal suspend fun decrementCount(holder: PagerState) {
    E_2.g(holder, holder.o() - 1)
}
