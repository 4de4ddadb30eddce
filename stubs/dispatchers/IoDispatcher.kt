// Stand-in: kotlinx.coroutines' Dispatchers.IO under the renamed name the compiled code uses.
package dispatchers

import kotlinx.coroutines.Dispatchers

object IoDispatcher {
    val instance = Dispatchers.IO
    val INSTANCE get() = instance
}
