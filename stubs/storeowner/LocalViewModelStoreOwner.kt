// lifecycle-viewmodel-compose's LocalViewModelStoreOwner under the package storeowner.
package storeowner

val LocalViewModelStoreOwner = androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
