// Lifecycle under its renamed names: f0_2 ViewModel (e = onCleared), Z_2.g viewModelScope,
// Z_2.h repeatOnLifecycle.
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

open class f0_2 : ViewModel() {
    open fun e() {}
    override fun onCleared() = e()
}


object Z_2 {
    fun g(viewModel: ViewModel) = viewModel.viewModelScope

    suspend fun h(lifecycle: Lifecycle, state: Lifecycle.State, block: suspend CoroutineScope.() -> Unit) =
        lifecycle.repeatOnLifecycle(state, block)
}
