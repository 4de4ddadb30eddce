package app.openad

import android.app.Activity
import logging.AppLogs
import app.log.Logger
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class AdFetchCoroutine(
    private val manager: AppOpenManager,
    private val activity: Activity
) {

    /**
     * Fetches the first available ad by attempting to load each ad unit sequentially.
     * Returns as soon as one ad unit successfully loads an ad or if all units fail or are unavailable.
     *
     * @return The loaded [AppOpenAd] or null if none could be loaded.
     */
    suspend fun fetchFirstAvailable(): AppOpenAd? {

        // Units are tried strictly in list order; a later unit is requested only after the earlier
        // one has failed or been skipped.
        for (unit in manager.adUnits) {
            val result = suspendCancellableCoroutine<AppOpenAd?> { cont ->
                try {
                    // An unavailable unit resumes null immediately and costs no network request.
                    if (!unit.isAvailable()) {
                        cont.resume(null)
                    } else {
                        val startTime = System.currentTimeMillis()

                        val logger: Logger = AppLogs.logger
                        logger.setTag(manager.tag)
                        logger.info("fetchAd: ${unit.id()}")

                        val adRequest = AdRequest.Builder().build()
                        AppOpenAd.load(
                            activity, unit.id(), adRequest,
                            AppOpenLoadCallback(manager, unit, startTime, cont, activity)
                        )
                    }

                    // Registered on every path, so cancelling the suspended wait, for example on
                    // the caller's timeout, still reports the unit to the manager.
                    cont.invokeOnCancellation { manager.onLoadCancelled(unit) }
                } catch (e: Exception) {
                    e.printStackTrace()
                    cont.resume(null)
                }
            }

            if (result != null) {
                return result
            }
            // else continue to the next adUnit
        }

        return null
    }
}
