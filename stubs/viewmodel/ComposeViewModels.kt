// lifecycle-viewmodel-compose's viewModel(modelClass, owner, key, factory, extras) under the name
// viewmodel.ComposeViewModels.viewModel.
package viewmodel

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

object ComposeViewModels {
    /**
     * The key is always null here, unlike the library's viewModel, whose key keeps apart several
     * instances of one class.
     */
    @Composable
    fun <T : ViewModel> viewModel(modelClass: Class<T>, owner: ViewModelStoreOwner, factory: ViewModelProvider.Factory, extras: CreationExtras): T =
        androidx.lifecycle.viewmodel.compose.viewModel(modelClass.kotlin, owner, null, factory, extras)
}
