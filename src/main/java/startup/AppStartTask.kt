package startup

import com.pridatra.flash.App
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The start's work off the main thread. */
class AppStartTask(private val app: App, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
    }
}
