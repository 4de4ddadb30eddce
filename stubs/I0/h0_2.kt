// Compose runtime's MutableState value accessors as R8 left them callable (getValue(), setValue(v)).
package I0
import androidx.compose.runtime.MutableState

fun <T> MutableState<T>.getValue(): T = value

fun <T> MutableState<T>.setValue(value: T) {
    this.value = value
}
