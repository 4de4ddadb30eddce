// Compose runtime's restart and defaults groups (ComposerImpl S, r, M, q, w; the scope's update
// block as d) and the MutableState / MutableFloatState types (o0_2, k0_2, floatValue as f) under
// their renamed names.
package I0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ScopeUpdateScope

typealias o0_2 = MutableState<*>
typealias k0_2 = MutableFloatState

fun MutableFloatState.f() = floatValue

fun Composer.S(key: Int): Composer = startRestartGroup(key)
fun Composer.r(): ScopeUpdateScope? = endRestartGroup()
fun Composer.M() = startDefaults()
fun Composer.q() = endDefaults()
fun Composer.w(): Boolean = defaultsInvalid

/** updateScope(block): what runs the function again on recomposition. */
var ScopeUpdateScope.d: (Composer, Int) -> Unit
    get() = throw UnsupportedOperationException()
    set(block) = updateScope(block)
