package app.openad

import android.app.Activity
import app.ads.AdLoadResult
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlinx.coroutines.withTimeoutOrNull

class LoadAdCoroutine(
    private val manager: AppOpenManager,
    private val activity: Activity
) {

    /**
     * Performs the coroutine-based logic for loading the ad.
     * This method performs the ad loading in a coroutine and handles timeouts.
     */
    suspend fun run() {
        val timeoutMillis = manager.timeoutMillis

        // The timeout covers the whole chain of units, not each one, so slow early units eat into
        // the budget for later ones.
        val ad: AppOpenAd? = withTimeoutOrNull(timeoutMillis) {
            AdFetchCoroutine(manager, activity).fetchFirstAvailable()
        }

        // A timeout and exhausting every unit both end here as null and are reported identically
        // as FAIL.
        if (ad != null) {
            manager.appOpenAd = ad
            // Load time is recorded only on success.
            manager.adLoadedAt = System.currentTimeMillis()
            manager.stateFlow.value = AdLoadResult.SUCCESS
        } else {
            manager.appOpenAd = null
            manager.stateFlow.value = AdLoadResult.FAIL
        }
    }
}
