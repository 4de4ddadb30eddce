/*
 * Loads the manager's ad units one after another as a waterfall and returns the first ad that
 * loads. Each attempt suspends until InterstitialLoadCallback resumes it with an ad or with null.
 * An empty unit list, or a list where every unit fails, returns null.
 */
package app.ads.interstitial

import app.ads.AdManager
import logging.AppLogs
import android.content.Context
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun InterstitialAdManager.loadInterstitial(context: Context): InterstitialAd? {
    var loadedAd: InterstitialAd? = null

    for (adUnit in this.adUnits) {
        val ad = suspendCancellableCoroutine<InterstitialAd?> { continuation ->
            try {
                if (!adUnit.isEnabled()) {
                    // A disabled unit resumes with null at once, so the loop moves on without
                    // making a request.
                    continuation.resume(null)
                } else {

                    AppLogs.tag(this.logTag)
                    AppLogs.debug("loading: ${AdManager.describe(adUnit)}")
                    val startTime = System.currentTimeMillis()
                    InterstitialAd.load(
                        context,
                        adUnit.adUnitId(),
                        AdManagerAdRequest.Builder().build(),
                        InterstitialLoadCallback(
                            this,
                            adUnit,
                            startTime,
                            continuation,
                            context
                        )
                    )
                }

                // The cancellation handler only logs; it is how a timeout in adLoad shows up here.
                continuation.invokeOnCancellation {
                    AppLogs.info("cancel: ${AdManager.describe(adUnit)}")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                // An exception while starting a load counts as a failed unit, and the next unit is
                // tried.
                continuation.resume(null)
            }
        }
        if (ad != null) {
            loadedAd = ad
            break
        }

    }

    return loadedAd
}
