package app.onboarding

import v0.E_2
import v0.d_2

internal suspend fun decrementCount(holder: d_2) {
    // Passes one below o(); with o() at 0 the target is -1.
    E_2.g(holder, holder.o() - 1)
}
