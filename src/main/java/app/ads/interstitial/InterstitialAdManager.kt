package app.ads.interstitial

import android.app.Activity
import android.content.Context
import app.ads.AdError2
import app.ads.AdLoadResult
import app.ads.AdManager
import app.ads.AdStatus
import app.ads.AdUnit
import app.ads.PandaAds as AdsController
import app.util.AppUtils
import com.google.android.gms.ads.interstitial.InterstitialAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.AppLogs

/** The interstitial between screens, from (name, id) pairs; a pair with an empty part is dropped. */
class InterstitialAdManager(adIDs: Array<Pair<String, String>>) : AdManager(
    adIDs.filter { it.first.isNotEmpty() && it.second.isNotEmpty() }
        .map { AdUnit(AppUtils.resolveId(it.second), AppUtils.resolveId(it.first)) }
) {
    /** Twenty seconds for the whole chain of units. */
    val loadTimeout = 20_000L
    var interstitialAd: InterstitialAd? = null
    // An alias of lastLoadTime, so status() freshness follows it.
    var loadedAt by this::lastLoadTime
    var impressionAt = 0L

    fun onLoadResult(loaded: Boolean) {
        AppLogs.tag(logTag)
        AppLogs.debug("onLoadResult: ${adUnits.map { it.name }} $loaded")
    }

    fun onClick() {
        AppLogs.tag(logTag)
        AppLogs.debug("onClick: ${adUnits.map { it.name }}")
    }

    fun onImpression() {
        AppLogs.tag(logTag)
        AppLogs.debug("onImpression: ${adUnits.map { it.name }}")
    }

    /** Loads in the background with consent, unless an ad is loaded or loading. */
    fun loadAd(context: Context) {
        // Disabled or without consent: FAIL is published and nothing loads.
        if (!isEnabled() || !AdsController.getInstance().canShowAds()) {
            AppLogs.tag(logTag)
            AppLogs.info("loadAd: fail disable/consent")
            loadState.value = AdLoadResult.FAIL
            return
        }
        // Only when status() is NONE: a running load or a fresh, unshown ad is kept, while a stale
        // one is reloaded.
        if (needsAd()) {
            // Set before the launch, so a second call before the coroutine starts sees LOADING and
            // does not load twice.
            loadState.value = AdLoadResult.LOADING
            // A new scope on each call, so the load is not tied to any screen's lifetime.
            CoroutineScope(Dispatchers.IO).launch { preloadAds(context) }
        }
    }

    /** Shows the loaded ad; without one, or while another ad shows, [onFailedToShow] runs instead. */
    fun show(activity: Activity, onDismissed: () -> Unit, onFailedToShow: (AdError2) -> Unit, onShowed: () -> Unit) {
        val ad = interstitialAd
        // A stale or already impressed ad fails the same as a missing one.
        if (ad == null || status() != AdStatus.LOADED || AdsController.isShowingAd) {
            onFailedToShow(AdError2(0, "show: no ad or another ad is showing (${status()})"))
            return
        }
        ad.setFullScreenContentCallback(InterstitialCallback(this, onDismissed, onFailedToShow, onShowed))
        AdsController.initialized = true
        ad.show(activity)
    }
}
