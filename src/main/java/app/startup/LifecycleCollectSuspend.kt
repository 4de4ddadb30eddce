/*
 * Runs startupSuspend with the given context and producer inside the block handed to Z_2.h along
 * with the lifecycle and target state.
 */
package app.startup

import Aa.E_2
import I0.u0_2
import androidx.lifecycle.Z_2
import androidx.lifecycle.r_2
import kotlin.coroutines.CoroutineContext
import androidx.lifecycle.Lifecycle

public suspend inline fun E_2<*>.lifecycleCollectSuspend(
    lifecycle: r_2,
    lifecycleState: Lifecycle.State,
    coroutineContext: CoroutineContext,
    producer: u0_2,
) {
    Z_2.h(lifecycle, lifecycleState) {
        startupSuspend(coroutineContext, producer)
    }
}
