/*
 * Bridges the ad SDK's load callback to a suspended coroutine. A successful load attaches a
 * paid-event listener that forwards each ad value to the manager, logs the time taken since
 * startTime as an analytics event, and resumes the continuation with the ad. A failed load logs
 * the error and resumes with null, which lets the caller try the next ad unit.
 */
package app.openad

import android.app.Activity
import androidx.core.os.bundleOf
import app.ads.AdUnit
import analytics.FirebaseAnalyticsHolder
import logging.AppLogs
import app.log.Logger
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class AppOpenLoadCallback(
    private val manager: AppOpenManager,
    private val adUnit: AdUnit,
    private val startTime: Long,
    private val continuation: CancellableContinuation<AppOpenAd?>,
    private val activity: Activity
) : AppOpenAd.AppOpenAdLoadCallback() {

    override fun onAdLoaded(ad: AppOpenAd) {
        super.onAdLoaded(ad)

        val logger: Logger = AppLogs.logger
        logger.setTag(manager.tag)
        logger.info("onAdLoaded: ${adUnit.id()}")

        ad.onPaidEventListener = OnPaidEventListener { adValue ->
            manager.onPaidEvent(activity, adUnit, ad, adValue)
        }
        // The event name is the unit's eventName prefixed with time_, and the bundle holds the
        // milliseconds since the load request was made.
        val eventName = "time_${adUnit.eventName}"
        val bundle = bundleOf(
            "time" to System.currentTimeMillis() - startTime
        )
        FirebaseAnalyticsHolder.getAnalytics().logEvent(eventName, bundle)
        logger.setTag("FirebaseAnalyticsUtil")
        logger.info("logEvent: $eventName - $bundle")

        continuation.resume(ad)
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)

        val logger: Logger = AppLogs.logger
        logger.setTag(manager.tag)
        logger.error("onAdFailedToLoad: ${adUnit.id()} ${loadAdError.message}")

        continuation.resume(null)
    }
}
