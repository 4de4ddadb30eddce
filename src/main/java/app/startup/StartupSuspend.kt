/*
 * Chooses between handing producer straight to b on the receiver and routing it through A_2.w with
 * the supplied context.
 */
package app.startup

import Aa.E_2
import I0.Z0_2
import I0.u0_2
import xa.A_2
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

@PublishedApi
@Suppress("UNCHECKED_CAST")
internal suspend inline fun E_2<*>.startupSuspend(
    coroutineContext: CoroutineContext,
    producer: u0_2,
) {
    // Without a dedicated context the flow is collected in place.
    if (coroutineContext == EmptyCoroutineContext) {
        (this as E_2<Any?>).b(Z0_2(producer, 1))
    } else {
        // A non-empty context goes through flowCollectSuspend, which wraps producer in a1_2
        // instead of Z0_2.
        A_2.w(coroutineContext) {
            flowCollectSuspend(producer)
        }
    }
}
