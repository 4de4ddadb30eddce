package app.onboarding

import v0.E_2
import v0.d_2

private suspend fun incrementCount(button: d_2) {
    // Passes one past o(); with o() at 3 the target is 4.
    E_2.g(button, button.o() + 1)
}
