// Compose runtime's state types under the names uistate.*: StateHolder MutableState, IntStateHolder
// MutableIntState, ValueState State, with the accessor forms the compiled code calls.
package uistate

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

typealias StateHolder = MutableState<Any?>
typealias IntStateHolder = MutableIntState
typealias ValueState = State<Any?>

fun MutableState<Any?>.setValue(value: Any?) { this.value = value }
fun MutableIntState.intValue() = intValue
fun MutableIntState.updateIntValue(value: Int) { intValue = value }
