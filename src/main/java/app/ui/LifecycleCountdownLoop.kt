package app.ui

import androidx.lifecycle.Z_2
import androidx.lifecycle.q_2
import androidx.lifecycle.w_2

suspend fun LifecycleCountdownLoop(lifecycleOwner: w_2, countdown: I0.l0_2) {
    // The loop runs only while the owner is at least resumed, so the countdown pauses in the
    // background.
    Z_2.h(lifecycleOwner.lifecycle, q_2.RESUMED) {
        CountdownLoop(countdown)
    }
}
