/*
 * Loads one native ad by trying the configured ad units in order until one of them returns an ad.
 * loadAd first checks load permission, consent and an active Wi-Fi, cellular or Ethernet network.
 * It then suspends on each unit's AdLoader on the main thread until the native-ad listener or
 * NativeAdListener resumes it with an ad or with null. The whole pass is bounded by timeoutMs. The
 * first ad found is stored in nativeAd and moves stateFlow from LOADING to SUCCESS; otherwise
 * stateFlow ends at FAIL.
 */
package app.ads2

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.ads.AdLoadResult
import app.ads.AdManager
import app.ads.AdUnit
import app.ads.PandaAds as ConsentManager
import app.analytics.ActionTask
import callbacks.AdCallbacks
import com.facebook.appevents.j_2
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.formats.AdManagerAdViewOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.firebase.messaging.t_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import lambdas.SharedLambda
import analytics.ads.NativeAdLoadListener as NativeAdLoadedListener
import logging.AppLogs
import app.util.AppUtils
import kotlin.coroutines.resume

/**
 * A pair is kept only when both strings are non-empty, and its second element is resolved into
 * AdUnit's first argument. For example, [("a","b"), ("","c")] yields one unit built from
 * resolveId("b") and resolveId("a"). An input with no complete pair leaves ads empty, so every
 * load pass ends in FAIL.
 */
class NativeAdController(
    adIDs: Array<Pair<String, String>>,
    val onClicked: (String) -> Unit = AdCallbacks(12),
) : AdManager(
    adIDs.filter { (t, u) -> t.isNotEmpty() && u.isNotEmpty() }
        .map { (t, u) ->
            AdUnit(AppUtils.resolveId(u), AppUtils.resolveId(t))
        }
) {

    // Each load wraps this in its impression callback, and NativeAdListener calls it with the
    // unit's id.
    val onImpression: (String) -> Unit = AdCallbacks(11)

    // Reset to false at the start of every load pass; the reload guard in loadAd only holds back
    // while it is still false.
    override var shown = false
    // With 0f, setStartMuted(true) is used, so video ads start muted.
    val volume = 0f
    // Bounds the whole pass over all units, not each unit: a unit still pending when 20 000 ms
    // have elapsed is cancelled and the pass yields null.
    val timeoutMs = 20000L // Default timeout in milliseconds

    // Delay in milliseconds before trying the next ad unit
    val minReloadTimeMs = 0L

    // Logs the names of the resolved units once, at construction.
    init {
        AppLogs.tag(TAG)
        AppLogs.debug("createAds ${ads.map { it.name }}: ")
    }

    override fun dispatch() {
        j_2.w0(ActionTask(this, 9))
    }

    // Returns before any ad arrives; the outcome is published only through stateFlow, from the
    // coroutine launched below.
    fun loadAd(context: Context) {
        // Failing permission or consent reports FAIL at once, without touching the network.
        if (!canLoad() || !ConsentManager.getInstance().isConsentSatisfied() || context == null) {
            AppLogs.tag(TAG)
            AppLogs.debug("loadAd: fail ${ads.firstOrNull()?.name} disable/internet/consent/billing")
            stateFlow.value = AdLoadResult.FAIL
            return
        }
        // Connectivity counts only when there is an active network with Wi-Fi, cellular or
        // Ethernet transport; anything else falls through to the FAIL at the end.
        val connectivityManager = context
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        if (activeNetwork != null) {
            val networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork)
            if (networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) || networkCapabilities.hasTransport(
                    NetworkCapabilities.TRANSPORT_CELLULAR
                ) || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))) {
                // When loading is not allowed, the method returns below without changing
                // stateFlow.
                if (isLoadAllowed) {
                    // Read under the key native_min_time_reload; the default of 0 turns the guard
                    // off.
                    val minReloadTime = t_2.f.b.getLong("native_min_time_reload", 0L)
                    // For example, with minReloadTime 30000, an impressed ad not yet shown and the
                    // last successful load 10 000 ms ago, the call returns and leaves stateFlow as
                    // it was.
                    if (loadResult == AdLoadResult.IMPRESSED && !shown && minReloadTime > 0 && System.currentTimeMillis() - lastLoadTime < minReloadTime) {
                        AppLogs.tag(TAG)
                        AppLogs.debug("ad just show < ${minReloadTime / 1000}s")
                        return
                    }
                    // Set synchronously, so observers see LOADING before the coroutine starts.
                    stateFlow.value = AdLoadResult.LOADING
                    CoroutineScope(Dispatchers.IO).launch {
                        // Building loaders and writing nativeAd and stateFlow all happen on the
                        // main thread.
                        withContext(Dispatchers.Main) {
                            shown = false
                            // On expiry the pending continuation is cancelled, its cancellation
                            // handler runs, and result is null.
                            val result = withTimeoutOrNull(timeoutMs) {
                                for (ad in ads) {
                                    // Try to create an ad instance
                                    val loaded = suspendCancellableCoroutine<NativeAd?> { continuation ->
                                        // Per-load impression and click callbacks
                                        val impressionCallback: (String) -> Unit = { adUnitId -> onImpression(adUnitId) }
                                        val clickCallback: (String) -> Unit = { adUnitId -> onClicked(adUnitId) }

                                        try {

                                            // A disabled unit resumes with null right away, so the
                                            // loop moves on to the next unit.
                                            if (!ad.isEnabled) {
                                                continuation.resume(null)
                                            } else {
                                                // Create a new video options object
                                                val videoOptions = VideoOptions.Builder().setStartMuted(volume == 0f).build()
                                                // Native ad options with the video options
                                                val adOptions =
                                                    NativeAdOptions.Builder().setVideoOptions(videoOptions).build()
                                                // Load start time
                                                val loadingTime = System.currentTimeMillis()
                                                // Start loading the ad
                                                AppLogs.tag(TAG)
                                                AppLogs.debug("loading : ${AdManager.describe(ad)}")
                                                // Build the ad loader
                                                val adloader = AdLoader.Builder(context, ad.adUnitId)
                                                    .forNativeAd(
                                                        NativeAdLoadedListener(
                                                            this@NativeAdController,
                                                            ad,
                                                            loadingTime,
                                                            continuation,
                                                            context
                                                        )
                                                    )
                                                    .withAdManagerAdViewOptions(AdManagerAdViewOptions.Builder().apply {
                                                        // With manual impressions off, the SDK records
                                                        // impressions itself and NativeAdListener's
                                                        // onAdImpression reports them.
                                                        setManualImpressionsEnabled(false)
                                                    }.build())
                                                    .withAdListener(
                                                        NativeAdListener(
                                                            controller = this@NativeAdController,
                                                            ad = ad,
                                                            continuation = continuation,
                                                            onImpressionCallback = impressionCallback,
                                                            onClickCallback = clickCallback
                                                        )
                                                    )
                                                    .withNativeAdOptions(adOptions)
                                                    .build()
                                                // Start loading the ad with the specified ad request
                                                adloader.loadAd(
                                                    AdRequest.Builder().build()
                                                )
                                            }
                                            // Handle cancellation
                                            continuation.invokeOnCancellation(
                                                SharedLambda(11, this@NativeAdController, ad)
                                            )

                                        } catch (e: Exception) {
                                            // Any exception while building or starting the loader
                                            // counts as a miss for this unit rather than ending
                                            // the pass.
                                            e.printStackTrace()
                                            continuation.resume(null)
                                        }
                                    }

                                    // The first ad ends the pass, so later units are never
                                    // requested.
                                    if (loaded != null) return@withTimeoutOrNull loaded

                                    // Delay before loading the next ad
                                    delay(minReloadTimeMs)
                                }
                                // Reached only after every unit resumed with null.
                                null
                            }
                            if (result != null) {
                                nativeAd = result
                                // Only a successful load updates lastLoadTime, which the reload
                                // guard compares against.
                                lastLoadTime = System.currentTimeMillis()
                                stateFlow.value = AdLoadResult.SUCCESS
                            } else {
                                // Clears any earlier ad, so a failed pass leaves no stale ad
                                // behind.
                                nativeAd = null
                                stateFlow.value = AdLoadResult.FAIL
                            }
                        }
                    }
                }
                return
            }
        }
        // Reached when there is no active network or when it lacks every accepted transport.
        AppLogs.tag(TAG)
        AppLogs.debug("loadAd: fail ${ads.firstOrNull()?.name} disable/internet/consent/billing")
        stateFlow.value = AdLoadResult.FAIL
    }
}
