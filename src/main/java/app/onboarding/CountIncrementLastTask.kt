package app.onboarding

import v0.E_2
import v0.d_2

private suspend fun incrementCountLast(holder: d_2) {
    // Passes one past o(); with o() at 4 the target is 5.
    E_2.g(holder, holder.o() + 1)
}
