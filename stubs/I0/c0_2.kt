// Compose runtime's structural-equality mutation policy (c0_2.X), mutableStateOf (s_2.N) and
// State.getValue() under their renamed names.
package I0

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

object c0_2 {
    val X: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}

/** State.value, as the compiled code reads it */
fun <T> State<T>.getValue(): T = value

/** mutableStateOf(value, policy) */
@Suppress("UNCHECKED_CAST")
fun <T> s_2.N(value: T, policy: SnapshotMutationPolicy<*>): MutableState<T> =
    mutableStateOf(value, policy as SnapshotMutationPolicy<T>)
