// Compose runtime's MutableState value accessors as R8 left them callable (getValue(), setValue(v)).
package I0

fun <T> h0_2<T>.getValue(): T = value

fun <T> h0_2<T>.setValue(value: T) {
    this.value = value
}
