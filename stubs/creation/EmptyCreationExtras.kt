// Lifecycle's CreationExtras.Empty under the name creation.EmptyCreationExtras.INSTANCE.
package creation

import androidx.lifecycle.viewmodel.CreationExtras

object EmptyCreationExtras {
    val INSTANCE: CreationExtras = CreationExtras.Empty
}
