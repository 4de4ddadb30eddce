// Dagger Hilt's ActivityRetainedComponentViewModel under its renamed name: i_3 is its SavedStateHandleHolder.
package J8

import androidx.lifecycle.ViewModel

class d_2(val i_3: A3.i_2) : ViewModel()
