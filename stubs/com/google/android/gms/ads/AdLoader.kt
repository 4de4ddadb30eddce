// Stand-in for the Google Mobile Ads SDK's native ad loader (not served; an ad service): each load
// is answered on the main thread with a placeholder native ad.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.google.android.gms.ads.formats.AdManagerAdViewOptions
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions

class VideoOptions private constructor() {
    class Builder {
        @Suppress("UNUSED_PARAMETER")
        fun setStartMuted(muted: Boolean) = this
        fun build() = VideoOptions()
    }
}

class AdLoader private constructor(private val onLoaded: NativeAd.OnNativeAdLoadedListener?) {
    @Suppress("UNUSED_PARAMETER")
    class Builder(context: Context, adUnitId: String) {
        private var onLoaded: NativeAd.OnNativeAdLoadedListener? = null

        fun forNativeAd(listener: NativeAd.OnNativeAdLoadedListener) = apply { onLoaded = listener }
        fun withAdManagerAdViewOptions(options: AdManagerAdViewOptions) = this
        /**
         * The listener is dropped here; the SDK would call it on clicks, impressions and failures.
         */
        fun withAdListener(listener: AdListener) = this
        fun withNativeAdOptions(options: NativeAdOptions) = this
        fun build() = AdLoader(onLoaded)
    }

    @Suppress("UNUSED_PARAMETER")
    fun loadAd(request: AdRequest) {
        Handler(Looper.getMainLooper()).post { onLoaded?.onNativeAdLoaded(NativeAd()) }
    }
}
