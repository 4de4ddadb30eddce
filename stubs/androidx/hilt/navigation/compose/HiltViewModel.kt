// Stand-in for hilt-navigation-compose's hiltViewModel without Hilt's generated code: the view model
// comes from the owner's default factory (MainActivity hands out the app component's).
package androidx.hilt.navigation.compose

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel

@Composable
inline fun <reified VM : ViewModel> hiltViewModel(viewModelStoreOwner: ViewModelStoreOwner): VM = viewModel(viewModelStoreOwner)
