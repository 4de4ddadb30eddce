// Compose runtime under its renamed names: the equality policy, state factories, LaunchedEffect
// and the CompositionLocalProvider that the compiled code calls.
package I0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import kotlinx.coroutines.CoroutineScope


/** The structural-equality state policy (c0_2.X). */
object c0_2 {
    val X: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}

object s_2 {
    /** CompositionLocalProvider(value, content), called in its compiled form. */
    @Suppress("UNCHECKED_CAST")
    fun a(value: ProvidedValue<*>, content: Function2<Composer, Int, Any?>, composer: Composer, changed: Int) {
        val body: @Composable () -> Unit = { CompositionLocalProvider(value, content as @Composable () -> Unit) }
        (body as Function2<Composer, Int, Unit>)(composer, changed)
    }

    /** mutableStateOf(value, policy) */
    @Suppress("UNCHECKED_CAST")
    fun <T> N(value: T, policy: SnapshotMutationPolicy<*>): MutableState<T> =
        mutableStateOf(value, policy as SnapshotMutationPolicy<T>)

    /** mutableIntStateOf(value) */
    fun M(value: Int) = mutableIntStateOf(value)

    /** LaunchedEffect(key, block) */
    @Composable
    fun f(key: Any?, block: suspend CoroutineScope.() -> Unit) = LaunchedEffect(key, block)
}
