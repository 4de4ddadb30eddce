package app.onboarding

import v0.E_2
import v0.d_2

internal suspend fun advanceIndexFollowup(mapper: d_2) {
    // Passes one past j(); with j() at 0 the target is 1.
    E_2.g(mapper, mapper.j() + 1)
}
