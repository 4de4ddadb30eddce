// Compose's State under the name state.ObservableValue.
package state

import androidx.compose.runtime.State

typealias ObservableValue = State<*>
