// Dagger Hilt's HiltViewModelFactory under its renamed name (stand-in). None of the keyed @HiltViewModel
// classes (n7.h, D7.i, K7.n, Y7.g) is in the build, so every class goes to the delegate, as Hilt's does
// for an unkeyed one.
package I8

import androidx.lifecycle.ViewModelProvider

class e_2(val keys: M8.b_2, delegate: ViewModelProvider.Factory, val builder: Any) : ViewModelProvider.Factory by delegate
