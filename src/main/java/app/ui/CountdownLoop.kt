package app.ui

import I0.*
import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableIntState

// Lowers the countdown by 1000 every second while it is not negative.
suspend fun CountdownLoop(countdown: MutableIntState) {
    // Stops once the count goes below zero; starting at 2000 it runs 2000, 1000, 0, then -1000.
    while(countdown.f() >= 0) {
        delay(1000L)
        countdown.i(countdown.f() - 1000)
    }
}
