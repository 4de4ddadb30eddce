package startup

import com.pridatra.flash.App
import holders.JobHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation

/**
 * Waits until the remote config has been fetched, marks the app ready, then ends its own job
 * through [holder].
 */
class AppJobTask(private val app: App, private val holder: JobHolder, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until the flow first holds true.
        app.remoteConfigManager.d.first { it }
        app.readyState.value = true
        // Cancelling its own job ends this coroutine at its next suspension point.
        holder.job?.cancel()
    }
}
