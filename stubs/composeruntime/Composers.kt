// Compose runtime under the names composeruntime.*: the ComposerImpl members the compiled code
// calls; NodeUpdater.set is Updater.set.
package composeruntime

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater

object ComposerSentinels {
    val empty: Any? get() = Composer.Empty
}

object NodeUpdater {
    @Suppress("UNCHECKED_CAST")
    fun <V> set(composer: Composer, value: V, block: Any) = Updater<Any>(composer).set(value, block as Any.(V) -> Unit)
}

fun Composer.changedIndex(index: Int) = changed(index)
fun Composer.isSkipping() = skipping
fun Composer.currentLocals() = currentCompositionLocalMap

/** end(isNode): closes a node or a replace group. */
fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
