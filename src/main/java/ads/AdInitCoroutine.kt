/*
 * Loads an adaptive banner by trying a NativeAdLoader's enabled units one after another. run puts
 * one timeout over the whole chain and writes the view, the load time and the result state back to
 * the manager. load turns one AdView's listener into a suspend result, which is null on failure so
 * that the next unit is tried. The impression and click callbacks go on updating the manager after
 * run returns.
 */
package ads

import android.app.Activity
import app.ads.AdLoadResult
import app.ads.AdManager
import app.ads.AdUnit
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import logging.AppLogs
import u8.AppOpenManager
import kotlin.coroutines.resume

/**
 * Loads the banner on the main thread: the units in order under one timeout, the first view that
 * loads ends it as SUCCESS, else FAIL.
 */
class AdInitCoroutine(private val manager: NativeAdLoader, private val activity: Activity) {
    suspend fun run() = withContext(Dispatchers.Main) {
        // The timeout covers the whole chain. If the first unit uses it all up, the later units
        // are never tried and view is null.
        val view = withTimeoutOrNull(manager.timeoutMillis) {
            manager.adUnits.firstNotNullOfOrNull { if (it.isEnabled) load(it) else null }
        }
        // This is set even on failure, so a failed run clears the previous banner.
        manager.adView = view
        if (view != null) {
            manager.lastLoadTime = System.currentTimeMillis()
            manager.stateFlow.value = AdLoadResult.SUCCESS
        } else {
            manager.stateFlow.value = AdLoadResult.FAIL
        }
    }

    private suspend fun load(unit: AdUnit) = suspendCancellableCoroutine<AdView?> { continuation ->
        AppLogs.logger.apply { setTag(manager.logTag) }.debug("loading: ${AdManager.describe(unit)}")
        val view = AdView(activity)
        view.adUnitId = unit.id
        view.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity, manager.adWidth))
        view.onPaidEventListener = OnPaidEventListener { manager.onPaidEvent(activity, unit, view, it) }
        view.adListener = object : AdListener() {
            override fun onAdLoaded() {
                // isActive stops a second resume, for example a load that finishes after the
                // timeout has cancelled the wait.
                if (continuation.isActive) continuation.resume(view)
            }

            override fun onAdFailedToLoad(error: LoadAdError) {
                AppLogs.logger.apply { setTag(manager.logTag) }.error("onAdFailedToLoad: ${AdManager.describe(unit)} ${error.message}")
                if (continuation.isActive) continuation.resume(null)
            }

            override fun onAdImpression() {
                manager.onImpression()
                // After this, status() reports NONE, because only SUCCESS counts as LOADED.
                manager.stateFlow.value = AdLoadResult.IMPRESSED
            }

            override fun onAdClicked() {
                if (AppOpenManager.getInstance().adsClickEnabled) AppOpenManager.getInstance().isClicked = true
                manager.onClicked()
            }
        }
        continuation.invokeOnCancellation { manager.onLoadCancelled(unit) }
        view.loadAd(AdRequest.Builder().build())
    }
}
