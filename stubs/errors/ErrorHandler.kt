// kotlinx.coroutines' CoroutineExceptionHandler { _, e -> handler(e) } under the name errors.ErrorHandler.
package errors

import kotlinx.coroutines.CoroutineExceptionHandler

fun ErrorHandler(handler: (Throwable) -> Any?) = CoroutineExceptionHandler { _, e -> handler(e) }
