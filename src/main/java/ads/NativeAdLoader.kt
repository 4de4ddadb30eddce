package ads

import app.ads.AdManager
import app.ads.AdUnit
import app.ads.AdLoadResult
import app.ads.PandaAds as AdsController
import app.ads.banner.BannerType
import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.AppLogs
import textutil.sanitize

/**
 * Loads ads for the ad units built from the given id pairs. A pair is dropped if either string is
 * empty, so the unit list can end up empty.
 */
class NativeAdLoader(
    adIDs: Array<Pair<String, String>>,
    val name: String,
    var bannerType: BannerType
) : AdManager(
    adIDs.filter {
        it.first.isNotEmpty() && it.second.isNotEmpty()
    }.map {
        // The pair's second element goes first in AdUnit, and the first element goes second.
        AdUnit(it.second.sanitize(), it.first.sanitize())
    }
) {

    companion object {
        val instances: ArrayList<NativeAdLoader> = ArrayList()
    }
    var counter = 0
    val onImpression: () -> Unit = {}
    val onClicked: () -> Unit = {}

    val timeoutMillis = 20_000L

    override fun destroy() {
        adView?.destroy()
        // Clearing the reference stops a destroyed view from being reused or destroyed twice.
        adView = null
    }

    /**
     * Loads an ad if conditions are met.
     *
     * This function triggers the loading of an advertisement if the following conditions are true:
     * - Loading is allowed ([canLoad]).
     * - The user consent is satisfied ([AdsController.isConsentSatisfied]).
     * - The device has a Wi-Fi, cellular or Ethernet connection.
     *
     * If the conditions are met and an ad is needed, the function sets the `state` to `LOADING` and
     * starts loading with the provided `activity` context; if an ad is already available it only logs
     * its status. Otherwise, it logs the failure and sets the `state` to `FAIL`.
     *
     * @param activity The current activity context, used for loading the ad.
     */
    fun loadAd(activity: Activity){
        if (!canLoad()|| !AdsController.getInstance().isConsentSatisfied() || activity == null) {
            AppLogs.logger.apply { setTag(logTag) }.debug("loadAd: fail ${adUnits.map { it.id.sanitize() }} disable/internet/consent/billing")
            stateFlow.value = AdLoadResult.FAIL
            return
        }
        val connectivityManager =
            activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val capabilities = network?.let { connectivityManager.getNetworkCapabilities(it) }
        // Only Wi-Fi, cellular or Ethernet transports count. No active network, or missing
        // capabilities, fails the same way as the earlier checks.
        if (capabilities == null || !(capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) || capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))){

            AppLogs.logger.apply { setTag(logTag) }.debug("loadAd: fail ${adUnits.map { it.id.sanitize() }} disable/internet/consent/billing")
            stateFlow.value = AdLoadResult.FAIL
            return
        }

        if (needsLoad()) {
            // LOADING is set before the coroutine starts, so observers see it before any result.
            stateFlow.value = AdLoadResult.LOADING
            AppLogs.logger.apply { setTag(logTag) }.debug("loadAd: load ${name} - type ${bannerType}")
            // Loading runs on the IO dispatcher, so loadAd returns at once.
            CoroutineScope(Dispatchers.IO).launch { AdInitCoroutine(this@NativeAdLoader, activity).run() }

        } else {
            AppLogs.logger.apply { setTag(logTag) }.debug("loadAd:ad is available ${adStatus()}")
        }
    }



}
