// Stand-in: kotlinx.coroutines' Dispatchers.Default under the renamed name the compiled code uses.
package coroutines

import kotlinx.coroutines.Dispatchers

object DispatcherHolder {
    val defaultDispatcher = Dispatchers.Default
}
