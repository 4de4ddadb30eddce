// kotlinx.coroutines' builders under their renamed holder: q is launch, as compiled (defaults
// mask last), g is delay.
package xa

import coroutines.CoroutineBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.delay
import kotlin.coroutines.CoroutineContext

object A_2 {
    fun q(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend (CoroutineScope) -> Unit, mask: Int) =
        CoroutineBuilder.launch(scope, context, start, block, mask)

    suspend fun g(millis: Long) = delay(millis)
}
