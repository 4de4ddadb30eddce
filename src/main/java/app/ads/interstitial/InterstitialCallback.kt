/*
 * Passes full-screen events from the Google Mobile Ads SDK to the manager and to the caller's
 * lambdas. Dismissal and a failure to show both reset the controller's initialized flag. An
 * impression stamps its time and publishes IMPRESSED on the manager's load state.
 */
package app.ads.interstitial

import app.ads.AdLoadResult
import app.ads.PandaAds as AdsController
import app.ads.AdError2
import u8.AppOpenManager
import logging.AppLogs
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class InterstitialCallback(
    private val manager: InterstitialAdManager,
    private val onDismissed: () -> Unit,
    private val onFailedToShow: (AdError2) -> Unit,
    private val onShowed: () -> Unit
    ) : FullScreenContentCallback() {
    override fun onAdClicked() {
        super.onAdClicked()
        // Resume is only disabled when an app-open ad is available to show.
        if (AppOpenManager.getInstance().isAdAvailable) {
            AppOpenManager.getInstance().adResumeDisabled = true
        }
        this.manager.onClick()
    }

    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        this.onDismissed()
        // The flag is cleared after the onDismissed lambda has run.
        AdsController.initialized = false
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        super.onAdFailedToShowFullScreenContent(error)

        AppLogs.tag(this.manager.logTag)
        AppLogs.error("onAdFailedToShowFullScreenContent: ${error.message}")

        this.onFailedToShow(AdError2(error.code, error.message))
        AdsController.initialized = false
        // A show failure publishes FAIL through the same state that adLoad writes.
        this.manager.loadState.value = AdLoadResult.FAIL
    }

    override fun onAdImpression() {
        super.onAdImpression()
        AppLogs.tag(this.manager.logTag)
        AppLogs.debug("onAdImpression: ${this.manager.adUnits.map { it.name }}")
        // The impression time is stored before onImpression runs, so that hook can read it.
        this.manager.impressionAt = System.currentTimeMillis()
        this.manager.onImpression()
        this.manager.loadState.value = AdLoadResult.IMPRESSED
    }

    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
        this.onShowed()
    }
}
