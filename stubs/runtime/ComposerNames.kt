// Compose runtime under the readable names of app/ui/ComposeBlock.kt: the Composer's members,
// Composer.Empty (ComposerKt.EmptyMarker) and Updater.set.
package runtime

import I0.U
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap

fun Composer.isSkipping(): Boolean = skipping

/** Ends the node ([isNode]) or the replace group opened last. */
fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

fun Composer.currentCompositionLocalMap(): CompositionLocalMap = currentCompositionLocalMap

object ComposerKt {
    val EmptyMarker: Any? = Composer.Empty
}

object Updater {
    fun <T, V> set(composer: Composer, value: V, block: T.(V) -> Unit) = I0.s_2.U(composer, value, block)
}
