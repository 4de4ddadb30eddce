package app.openad

import android.app.Activity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * StartLoadCoroutine is responsible for launching a coroutine that performs the ad loading operation.
 * It handles switching to the appropriate coroutine context and running the ad loading logic.
 */
class StartLoadCoroutine(
    private val manager: AppOpenManager,
    private val activity: Activity
) {

    /**
     * Runs the coroutine that performs the ad loading operation.
     * It switches to the main dispatcher and calls the ad loading logic within it.
     */
    suspend fun run() {
        // AppOpenAd.load and the callbacks are driven from the main thread; this wrapper moves the
        // load there even though loadAd launches it on the IO dispatcher.
        withContext(Dispatchers.Main) {
            LoadAdCoroutine(manager, activity).run()
        }
    }
}
