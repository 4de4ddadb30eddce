// kotlinx.coroutines' launch under its renamed holder (xa.A_2.q), as compiled (defaults mask last).
package xa

import coroutines.CoroutineBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlin.coroutines.CoroutineContext

object A_2 {
    fun q(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: suspend (CoroutineScope) -> Unit, mask: Int) =
        CoroutineBuilder.launch(scope, context, start, block, mask)
}
