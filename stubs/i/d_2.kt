// R8's outline (i.d_2.g) of the compiled node's compositeKeyHash update.
package i

import androidx.compose.runtime.Composer

object d_2 {
    fun <T> g(hash: Int, composer: Composer, value: Int, block: T.(Int) -> Unit) {
        composer.updateRememberedValue(hash)
        composer.apply(value, block)
    }
}
