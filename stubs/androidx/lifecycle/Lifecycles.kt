// androidx.lifecycle's LifecycleOwner (w_2), Lifecycle.State (q_2) and repeatOnLifecycle (Z_2.h)
// under their renamed names.
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

typealias w_2 = LifecycleOwner
typealias q_2 = Lifecycle.State

object Z_2 {
    suspend fun h(lifecycle: Lifecycle, state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit) =
        lifecycle.repeatOnLifecycle(state, block)
}
