// Compose runtime state accessors under the names MultiActionLambda's kinds 1 and 3 use:
// schedule sets the screen-colour countdown, current reads a Float State.
package state

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State


fun MutableIntState.schedule(millis: Int) {
    intValue = millis
}


fun State<Float>.current() = value
