// R8's outline of the compiled node's compositeKeyHash update (i.d_2.g) under the readable name
// of app/ui/ComposeBlock.kt.
package hashing

import androidx.compose.runtime.Composer

object ComposeUpdater {
    fun <T> setCompositeKeyHash(hash: Int, composer: Composer, value: Int, block: T.(Int) -> Unit) = i.d_2.g(hash, composer, value, block)
}
