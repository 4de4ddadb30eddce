package app.coroutines

import kotlinx.coroutines.CoroutineExceptionHandler
import logging.AppLogs
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/** Logs a coroutine's failure under [owner]'s class name instead of letting it crash the app. */
class ExceptionHandler(private val owner: Any) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    /**
     * Uncaught failures of coroutines run with this handler are only logged, never rethrown.
     */
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        AppLogs.tag(owner.javaClass.simpleName)
        AppLogs.error("coroutine failed: $exception")
    }
}
