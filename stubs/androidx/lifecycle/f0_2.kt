// Lifecycle's ViewModel under its renamed name (f0_2), with onCleared as e().
package androidx.lifecycle

open class f0_2 : ViewModel() {
    open fun e() {}

    override fun onCleared() = e()
}
