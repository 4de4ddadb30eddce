/*
 * Runs CountdownLoop through Z_2.h with the owner's lifecycle and RESUMED, suspending the caller
 * until that call returns.
 */
package app.ui

import androidx.lifecycle.Z_2
import androidx.compose.runtime.MutableIntState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

suspend fun LifecycleCountdownLoop(lifecycleOwner: LifecycleOwner, countdown: MutableIntState) {
    Z_2.h(lifecycleOwner.lifecycle, Lifecycle.State.RESUMED) {
        CountdownLoop(countdown)
    }
}
