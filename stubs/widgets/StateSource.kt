// Compose runtime's State.value under the name current().
package widgets

import androidx.compose.runtime.State


fun State<Any?>.current() = value
