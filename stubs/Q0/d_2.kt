// Compose runtime's rememberComposableLambda under its renamed holder (Q0.d_2).
package Q0

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda

object d_2 {
    /** rememberComposableLambda(key, tracked = true, block), called in its compiled form. */
    @Suppress("UNCHECKED_CAST")
    fun b(key: Int, block: Any, composer: Composer): ComposableLambda {
        val body: @Composable () -> ComposableLambda = { rememberComposableLambda(key, true, block) }
        return (body as Function2<Composer, Int, ComposableLambda>)(composer, 0)
    }
}
