// Compose runtime's State under the name widgets.StateSource (current = value).
package widgets

import androidx.compose.runtime.State

typealias StateSource = State<Any?>

fun State<Any?>.current() = value
