// kotlinx.coroutines' Dispatchers.Main under the renamed name dispatch.MainDispatchers.main.
package dispatch

import kotlinx.coroutines.Dispatchers

object MainDispatchers {
    val main get() = Dispatchers.Main
}
