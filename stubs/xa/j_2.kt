// Renamed name of kotlinx.coroutines' CancellableContinuation, handed on to it: g resumes it.
package xa

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

typealias j_2 = CancellableContinuation<*>

@Suppress("UNCHECKED_CAST")
fun j_2.g(value: Any?) = (this as CancellableContinuation<Any?>).resume(value)
