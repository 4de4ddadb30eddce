package app.onboarding

import v0.E_2
import v0.d_2

internal suspend fun advanceIndex(mapper: d_2) {
    // Passes one past j(); with j() at 2 the target is 3.
    E_2.g(mapper, mapper.j() + 1)
}
