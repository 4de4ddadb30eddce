// Compose runtime's restart scope's update block (d) and MutableFloatState's floatValue (f) under
// their renamed names.
package I0

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.ScopeUpdateScope


fun MutableFloatState.f() = floatValue

/** updateScope(block): what runs the function again on recomposition. */
var ScopeUpdateScope.d: (Composer, Int) -> Unit
    get() = throw UnsupportedOperationException()
    set(block) = updateScope(block)
