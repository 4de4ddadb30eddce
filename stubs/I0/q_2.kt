// Compose runtime under its renamed names: the end of a node or group as compiled, the state
// types, and Updater.set / derivedStateOf on s_2.
package I0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf


/** Ends the node ([isNode]) or the replace group opened last. */
fun Composer.end(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()

/** intValue */
fun MutableIntState.f() = intValue

/** intValue = value */
fun MutableIntState.i(value: Int) {
    intValue = value
}

/** Updater.set(value, block) */
fun <T, V> s_2.U(composer: Composer, value: V, block: T.(V) -> Unit) {
    if (composer.inserting || composer.rememberedValue() != value) {
        composer.updateRememberedValue(value)
        composer.apply(value, block)
    }
}

/** derivedStateOf(calculation) */
fun <T> s_2.G(calculation: () -> T): State<T> = derivedStateOf(calculation)

/** Runs composable [body] on [composer], as compiled code calls a composable. */
@Suppress("UNCHECKED_CAST")
fun <T> call(composer: Composer, body: @Composable () -> T): T = (body as Function2<Composer, Int, T>)(composer, 1)
