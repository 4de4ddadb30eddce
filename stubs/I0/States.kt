// Compose runtime's State under the unparameterised names (g1_2, h0_2) that the compiled vote form
// casts to, and State.getValue() as it reads them.
package I0

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

typealias g1_2Any = State<Any?>
typealias h0_2Any = MutableState<Any?>

/** State.value, as the compiled code reads it */
fun <T> State<T>.getValue(): T = value
