// Compose runtime states under the renamed names MultiActionLambda's kinds 1 and 3 use:
// DelayScheduler the screen-colour countdown (MutableIntState), TimedValue a Float State.
package state

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State

typealias DelayScheduler = MutableIntState

fun DelayScheduler.schedule(millis: Int) {
    intValue = millis
}

typealias TimedValue = State<Float>

fun TimedValue.current() = value
