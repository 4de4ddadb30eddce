/*
 * Handles a loaded native ad by logging it with its mediation adapter, attaching a paid-event
 * handler, logging the load time as an analytics event and passing the ad to the callback. The
 * fields are stored as Any. onNativeAdLoaded casts them back to the types the first constructor
 * takes. The second constructor sets neither callback nor loadStartMillis, so they keep null and
 * -1.
 */
package analytics.ads

import F.O0_2
import androidx.core.os.bundleOf
import Y.i_2
import app.ads.AdManager
import app.ads.AdUnit
import analytics.FirebaseAnalyticsHolder
import android.content.Context
import app.ads2.NativeAdController
import androidx.camera.video.internal.compat.quirk.CameraUseInconsistentTimebaseQuirk
import com.google.android.gms.ads.nativead.NativeAd
import logging.AppLogs
import paidevents.PaidEventHandler
import xa.j_2
import xa.g

class NativeAdLoadListener : NativeAd.OnNativeAdLoadedListener {

    private val owner: Any

    private val adInfo: Any

    private val context: Any

    /**
     * Subtracted from the current time when the ad arrives to give the load duration in
     * milliseconds.
     */
    private var loadStartMillis: Long = -1
    private var callback: Any? = null

    internal constructor(
        owner: NativeAdController,
        adInfo: AdUnit,
        loadStartMillis: Long,
        callback: j_2,
        context: Context
    ) {
        this.owner = owner
        this.adInfo = adInfo
        this.loadStartMillis = loadStartMillis
        this.callback = callback
        this.context = context
    }

    internal constructor(
        owner: i_2,
        adInfo: O0_2,
        context: CameraUseInconsistentTimebaseQuirk
    ) {
        this.owner = owner
        this.adInfo = adInfo
        this.context = context
    }


    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        // Keeps only the last dot-separated segment of the adapter class name, so a.b.FooAdapter
        // becomes FooAdapter; it is null when there is no response info or adapter name.
        val mediationAdapterClassName = nativeAd.responseInfo?.mediationAdapterClassName?.split(".")?.last()
        val log = AppLogs.logger
        val controller = owner as NativeAdController
        log.setTag(controller.logTag)
        val adUnit = adInfo as AdUnit
        log.debug("onAdLoaded: ${AdManager.describe(adUnit)} $mediationAdapterClassName")
        // Every paid event from this ad goes to a handler built from the same controller, ad unit
        // and context.
        nativeAd.setOnPaidEventListener(
            PaidEventHandler(
                controller,
                adUnit,
                context as Context,
                nativeAd,
                17
            )
        )

        // The event name is time_ plus the ad unit name, and the value is elapsed milliseconds; a
        // load started at 1000 and finished at 1450 logs 450.
        val event = "time_${adUnit.name}"
        val bundle = bundleOf("time" to System.currentTimeMillis() - loadStartMillis)
        FirebaseAnalyticsHolder.getAnalytics().logEvent(event, bundle)
        // The tag is switched after the analytics call so that the following debug line carries
        // the analytics tag, not the controller's.
        log.setTag("FirebaseAnalyticsUtil")
        log.debug("logEvent: $event - $bundle")

        (callback as j_2).g(nativeAd)
    }
}
