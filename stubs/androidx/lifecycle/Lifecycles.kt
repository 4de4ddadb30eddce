// Lifecycle under its renamed names: f0_2 ViewModel (e = onCleared), v_2 LifecycleObserver,
// w_2 LifecycleOwner, Z_2.g viewModelScope.
package androidx.lifecycle

abstract class f0_2 : ViewModel() {
    open fun e() {}
    override fun onCleared() = e()
}

typealias v_2 = LifecycleObserver
typealias w_2 = LifecycleOwner

object Z_2 {
    fun g(viewModel: ViewModel) = viewModel.viewModelScope
}
