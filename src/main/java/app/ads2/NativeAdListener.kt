/*
 * Relays ad SDK callbacks for one unit's load back to NativeAdController. A load failure resumes
 * the suspended loader with null, so the controller tries its next unit. Clicks and impressions
 * are logged and forwarded with the unit's id.
 */
package app.ads2

import app.ads.AdManager
import app.ads.AdUnit
import u8.AppOpenManager
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.CancellableContinuation
import logging.AppLogs
import kotlin.coroutines.resume

class NativeAdListener(
    val controller: NativeAdController,
    val ad: AdUnit,
    val continuation: CancellableContinuation<NativeAd?>,
    val onImpressionCallback: (String) -> Unit,
    val onClickCallback: (String) -> Unit
) : AdListener() {

    override fun onAdClicked() {
        super.onAdClicked()
        AppLogs.tag(controller.TAG)
        AppLogs.debug("onAdClicked: ${AdManager.describe(ad)}")
        // The click flag on AppOpenManager is set only while adsClickEnabled is true.
        if (AppOpenManager.getInstance().adsClickEnabled) {
            AppOpenManager.getInstance().isClicked = true
        }
        onClickCallback(ad.adUnitId)
    }

    override fun onAdFailedToLoad(error: LoadAdError) {
        AppLogs.tag(controller.TAG)
        AppLogs.error("onAdFailedToLoad: ${AdManager.describe(ad)} ${error.message}")
        // Resuming with null tells the controller's loop that this unit produced no ad.
        continuation.resume(null)
    }

    override fun onAdImpression() {
        super.onAdImpression()
        AppLogs.tag(controller.TAG)
        AppLogs.info("onAdImpression: ${AdManager.describe(ad)}")
        onImpressionCallback(ad.adUnitId)
    }
}
