// kotlinx.coroutines' builders facade under its renamed name: g is delay.
package xa

import kotlinx.coroutines.delay

object A_2 {
    suspend fun g(millis: Long) = delay(millis)
}
