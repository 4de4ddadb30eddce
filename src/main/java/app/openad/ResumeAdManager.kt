package app.openad

import android.app.Activity
import app.config.PandaAdsConfig
import app.sensor.AppsFlyerConfig
import logging.AppLogs

/**
 * Loads and shows the resume ad for [config]'s activities. The config names no resume ad unit,
 * so there is never an ad to load: a load is logged and a show reports failure.
 */
class ResumeAdManager(private val config: PandaAdsConfig) {
    fun loadAd(activity: Activity) {
        AppLogs.tag("ResumeAdManager")
        AppLogs.debug("loadAd: no resume ad unit for ${activity.javaClass.simpleName} (${config.label})")
    }

    @Suppress("UNUSED_PARAMETER")
    fun showAd(
        activity: Activity,
        onAdLoaded: (AppsFlyerConfig?) -> Unit,
        onAdDismiss: () -> Unit,
        onAdFailed: () -> Unit,
        onAdShow: () -> Unit,
        onAdShowFailed: () -> Unit,
    ) {
        onAdFailed()
    }
}
