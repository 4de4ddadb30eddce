/*
 * Passes the pager state and its j() value plus one to E_2.g.
 */
package app.onboarding

import v0.E_2
import androidx.compose.foundation.pager.PagerState

internal suspend fun advanceIndex(mapper: PagerState) {
    E_2.g(mapper, mapper.j() + 1)
}
