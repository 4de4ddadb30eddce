// Compose runtime's int state (l0_2: f reads it, i sets it) and structural-equality policy
// (c0_2.X) under their renamed names.
package I0

import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.structuralEqualityPolicy

class l0_2(value: Int) {
    private val state = mutableIntStateOf(value)
    fun f() = state.intValue
    fun i(value: Int) {
        state.intValue = value
    }
}

object c0_2 {
    val X: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}
