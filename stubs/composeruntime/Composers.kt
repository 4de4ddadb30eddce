// Compose runtime's Updater.set under the name composeruntime.NodeUpdater.set.
package composeruntime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

object NodeUpdater {
    @Suppress("UNCHECKED_CAST")
    fun <V> set(composer: Composer, value: V, block: Any) = Updater<Any>(composer).set(value, block as Any.(V) -> Unit)
}
