// Lifecycle's viewModelScope under its renamed holder (Z_2.g).
package androidx.lifecycle

object Z_2 {
    fun g(viewModel: ViewModel) = viewModel.viewModelScope
}
