// Compose runtime's Updater.set under the readable name of app/ui/ComposeBlock.kt.
package runtime

import I0.U
import androidx.compose.runtime.Composer

object Updater {
    fun <T, V> set(composer: Composer, value: V, block: T.(V) -> Unit) = I0.s_2.U(composer, value, block)
}
