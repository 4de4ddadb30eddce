package runnables

import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging

/** Role 11: gets the messaging token on the messaging executor and completes [source] with it. */
@Suppress("UNUSED_PARAMETER")
class InstanceRunnable(
    role: Int,
    private val messaging: FirebaseMessaging,
    private val source: TaskCompletionSource<String>,
) : Runnable {
    override fun run() {
        // blockingGetToken blocks the calling thread; any exception completes source with it
        // instead of escaping run.
        try {
            source.setResult(messaging.blockingGetToken())
        } catch (e: Exception) {
            source.setException(e)
        }
    }
}
