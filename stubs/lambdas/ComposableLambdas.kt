// Compose runtime's rememberComposableLambda under the name lambdas.ComposableLambdas.remember.
package lambdas

import Q0.d_2
import androidx.compose.runtime.Composer

object ComposableLambdas {
    fun remember(key: Int, block: Any, composer: Composer) = d_2.b(key, block, composer)
}
