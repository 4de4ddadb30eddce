// Compose runtime's compositeKeyHash setter (Updater.set(hash, SetCompositeKeyHash)) under the
// name composehelpers.NodeUpdates.
package composehelpers

import androidx.compose.runtime.Composer

object NodeUpdates {
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun updateCompositeKeyHash(hash: Int, composer: Composer, value: Int, block: Any) {
        // Always applies and ignores the hash, unlike Updater.set, which skips an unchanged value.
        composer.updateRememberedValue(value)
        composer.apply(value, block as Any.(Int) -> Unit)
    }
}
