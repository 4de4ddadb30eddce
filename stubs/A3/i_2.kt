// Dagger Hilt's SavedStateHandleHolder (e: the creation extras), merged by R8 with the factory of kind 11
// that makes the retained-component view model J8.d_2; only what HiltBaseActivity uses.
package A3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

class i_2(val v: Any?, val kind: Int) : ViewModelProvider.Factory {
    var e: CreationExtras? = null

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = J8.d_2(i_2(null, 0)) as T
}
