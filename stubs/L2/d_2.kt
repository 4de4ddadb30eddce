// Lifecycle's CreationExtras under its renamed name.
package L2

typealias d_2 = androidx.lifecycle.viewmodel.CreationExtras
