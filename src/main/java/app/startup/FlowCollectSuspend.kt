/*
 * Lets any E_2 receiver pass producer, wrapped in a1_2, to b.
 */
package app.startup

import Aa.E_2
import I0.a1_2
import I0.u0_2

@Suppress("UNCHECKED_CAST")
public suspend inline fun E_2<*>.flowCollectSuspend(
    producer: u0_2,
) {
    (this as E_2<Any?>).b(a1_2(producer, 1))
}
