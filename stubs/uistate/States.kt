// Compose runtime's state accessors in the forms the compiled code calls.
package uistate

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State


fun MutableState<Any?>.setValue(value: Any?) { this.value = value }
fun MutableIntState.intValue() = intValue
fun MutableIntState.updateIntValue(value: Int) { intValue = value }
