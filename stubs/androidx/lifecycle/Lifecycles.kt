// Lifecycle under its renamed names: f0_2 ViewModel (e = onCleared), v_2 LifecycleObserver,
// w_2 LifecycleOwner, q_2 Lifecycle.State, Z_2.g viewModelScope, Z_2.h repeatOnLifecycle.
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

open class f0_2 : ViewModel() {
    open fun e() {}
    override fun onCleared() = e()
}

typealias v_2 = LifecycleObserver
typealias w_2 = LifecycleOwner
typealias q_2 = Lifecycle.State

object Z_2 {
    fun g(viewModel: ViewModel) = viewModel.viewModelScope

    suspend fun h(lifecycle: Lifecycle, state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit) =
        lifecycle.repeatOnLifecycle(state, block)
}
