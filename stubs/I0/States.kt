// Compose runtime's State.getValue() as the compiled vote form reads it.
package I0

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State


/** State.value, as the compiled code reads it */
fun <T> State<T>.getValue(): T = value
