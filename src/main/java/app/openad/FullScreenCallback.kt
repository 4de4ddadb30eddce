/*
 * Receives full-screen events for a shown app open ad, forwards each one to the caller's lambda,
 * and updates shared state. The global isShowingAd flag is cleared on dismissal or on a show
 * failure. The manager's state flow becomes IMPRESSED on an impression or FAIL on a show failure.
 */
package app.openad

import app.ads.AdError2
import app.ads.AdLoadResult
import app.ads.PandaAds as AdsController
import logging.AppLogs
import app.log.Logger
import app.ui.DispatchLambda
import app.util.AppUtils
import com.facebook.appevents.j_2
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

class FullScreenCallback(
    private val onClicked: () -> Unit,
    private val onDismissed: () -> Unit,
    private val manager: AppOpenManager,
    private val onFailedToShow: (AdError2) -> Unit,
    private val onImpression: () -> Unit,
    private val onShowed: () -> Unit
) : FullScreenContentCallback() {
    override fun onAdClicked() {
        super.onAdClicked()
        // A click sets adClicked in app state only while watchAdClicks is enabled.
        if (AppUtils.appState().watchAdClicks) { AppUtils.appState().adClicked = true }
        onClicked()
    }

    override fun onAdDismissedFullScreenContent() {
        super.onAdDismissedFullScreenContent()
        // The j_2.w0 call is wrapped so that an exception there still lets onDismissed run and
        // isShowingAd be reset, which later show calls check.
        try {
            j_2.w0(DispatchLambda(0))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        onDismissed()
        AdsController.isShowingAd = false
    }

    override fun onAdFailedToShowFullScreenContent(error: AdError) {
        super.onAdFailedToShowFullScreenContent(error)

        val logger: Logger = AppLogs.logger
        logger.setTag(manager.tag)
        logger.error("onAdFailedToShowFullScreenContent: ${error.message}")

        try {
            j_2.w0(DispatchLambda(0))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The SDK error's code and message are copied into AdError2 for the caller.
        onFailedToShow(AdError2(error.code, error.message))
        AdsController.isShowingAd = false
        manager.stateFlow.value = AdLoadResult.FAIL
    }

    override fun onAdImpression() {
        super.onAdImpression()
        onImpression()
        manager.stateFlow.value = AdLoadResult.IMPRESSED

    }

    override fun onAdShowedFullScreenContent() {
        super.onAdShowedFullScreenContent()
        try {
            j_2.w0(DispatchLambda(0))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        onShowed()
    }
}
