package app.openad

import android.app.Activity
import app.ads.AdStatus
import app.config.PandaAdsConfig
import com.google.android.gms.ads.appopen.AppOpenAd

/**
 * Loads and shows the resume ad, an app-open ad from [config]'s resume units, when the app comes
 * back to the foreground.
 */
class ResumeAdManager(config: PandaAdsConfig) {
    private val manager = AppOpenManager(config.resumeAdIds)

    fun loadAd(activity: Activity) = manager.loadAd(activity)

    /**
     * Only an ad in the LOADED status counts; a load still in progress reports unavailable.
     */
    fun isAdAvailable() = manager.status() == AdStatus.LOADED

    /** Without a loaded ad only [onAdFailed] runs; else the ad is shown behind the loading dialog. */
    fun showAd(
        activity: Activity,
        onAdLoaded: (AppOpenAd?) -> Unit,
        onAdDismiss: () -> Unit,
        onAdFailed: () -> Unit,
        onAdShow: () -> Unit,
        onAdShowFailed: () -> Unit,
    ) {
        // With no loaded ad, none of the show callbacks runs, only onAdFailed.
        if (!isAdAvailable()) {
            onAdFailed()
            return
        }
        // onAdLoaded gets the ad before it is shown, typed nullable. Impressions and clicks are
        // ignored below.
        onAdLoaded(manager.appOpenAd)
        AppOpenManager.show(
            manager, activity,
            onAdFailedToShow = { onAdShowFailed() },
            onImpression = {},
            onClicked = {},
            onAdOpenShow = onAdShow,
            onAdClosed = onAdDismiss,
        )
    }
}
