/*
 * Receives the result of one ad unit's load and resumes the suspended loader with the ad, or with
 * null on failure. For a loaded ad it attaches the paid-event listener. It also logs the load time
 * to Firebase Analytics before resuming.
 */
package app.ads.interstitial

import app.ads.AdManager
import app.ads.AdUnit
import analytics.FirebaseAnalyticsHolder
import logging.AppLogs
import android.content.Context
import android.os.Bundle
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class InterstitialLoadCallback(
    private val manager: InterstitialAdManager,
    private val adUnit: AdUnit,
    private val startTime: Long,
    private val continuation: CancellableContinuation<InterstitialAd?>,
    private val context: Context
    ) : InterstitialAdLoadCallback() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        AppLogs.tag(manager.logTag)
        AppLogs.error("onAdFailedToLoad: ${AdManager.describe(adUnit)} ${loadAdError.message}")
        // A null result makes loadInterstitial move on to the next ad unit.
        continuation.resume(null)
    }

    override fun onAdLoaded(ad: InterstitialAd) {
        super.onAdLoaded(ad)
        val responseInfo = ad.responseInfo
        val mediationAdapterName = responseInfo.mediationAdapterClassName
        val mediationAdapterClassName =
            mediationAdapterName?.split(".")?.last()
        AppLogs.tag(manager.logTag)
        AppLogs.debug("onAdLoaded: ${AdManager.describe(adUnit)} - $mediationAdapterClassName")
        // The listener is set before the continuation resumes, so paid events from the moment the
        // ad is handed over reach the manager.
        ad.onPaidEventListener = OnPaidEventListener { adValue ->
            manager.handleAdPaidEvent(context, adUnit, ad, adValue)
        }
        val endTime = System.currentTimeMillis()
        // The event name is "time_" plus the unit name; its "time" value is the time in
        // milliseconds since startTime.
        val adInfo = "time_${adUnit.name}"

        val bundle = Bundle().apply {
            putLong("time", endTime - startTime)
        }

        FirebaseAnalyticsHolder.getAnalytics().logEvent(adInfo, bundle)
        AppLogs.tag("FirebaseAnalyticsUtil")
        AppLogs.debug("logEvent: $adInfo - $bundle")
        continuation.resume(ad)

    }
}
