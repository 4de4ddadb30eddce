// Dagger Hilt's HiltViewModelFactory under its renamed name (stand-in). None of the keyed @HiltViewModel
// classes (n7.h, D7.i, K7.n, Y7.g) is in the build; the app's view models come from its component's
// factory, as Hilt's come from the view-model component, and any other class goes to the delegate.
package I8

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import component.ViewModelComponentBuilder
import di.AppComponent

class e_2(val keys: M8.b_2, private val delegate: ViewModelProvider.Factory, val builder: ViewModelComponentBuilder) :
    ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T =
        runCatching { (builder.singletonComponent as AppComponent).viewModelFactory.create(modelClass, extras) }
            .getOrElse { delegate.create(modelClass, extras) }
}
