package app.onboarding

import v0.E_2
import v0.d_2

private suspend fun incrementCountFollowup(button: d_2) {
    // Passes one past o(); with o() at 1 the target is 2.
    E_2.g(button, button.o() + 1)
}
