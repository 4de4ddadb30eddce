// Compose runtime's restart and defaults groups (ComposerImpl S, r, M, q, w; the scope's update
// block as d) and MutableFloatState's floatValue (f) under their renamed names.
package I0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ScopeUpdateScope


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
