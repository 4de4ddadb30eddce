// Compose runtime's ComposerImpl members under their renamed names (groups, remembered values,
// nodes, locals), the renamed state types, and Updater.set / derivedStateOf on s_2.
@file:OptIn(InternalComposeApi::class)
package I0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf

typealias g1_2 = State<Any?>
typealias h0_2 = MutableState<Any?>
typealias l0_2 = MutableIntState

/** Composer.Empty */
object l {
    val a: Any = Composer.Empty
}

fun Composer.Q(key: Int) = startReplaceGroup(key)
/** Ends the node ([isNode]) or the replace group opened last. */
fun Composer.p(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
fun Composer.G(): Any? = rememberedValue()
fun Composer.a0(value: Any?) = updateRememberedValue(value)
fun Composer.f(value: Any?): Boolean = changed(value)
val Composer.P: Int get() = compoundKeyHash
fun Composer.m(): CompositionLocalMap = currentCompositionLocalMap
fun Composer.U() = startReusableNode()
val Composer.O: Boolean get() = inserting
fun <T> Composer.l(factory: () -> T) = createNode(factory)
fun Composer.d0() = useNode()

/** intValue */
fun MutableIntState.f() = intValue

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
