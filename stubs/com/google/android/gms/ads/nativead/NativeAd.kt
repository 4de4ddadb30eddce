// Stand-in for the Google Mobile Ads SDK's native ad (not served; an ad service): a placeholder
// whose fields are plain text.
package com.google.android.gms.ads.nativead

import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.VideoOptions
import java.util.UUID

class NativeAd internal constructor() {
    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(nativeAd: NativeAd)
    }

    /**
     * Fixed text in this stub, unlike the SDK's served ad fields.
     */
    val headline = "Ad"
    val body = "A placeholder ad"
    val callToAction = "Open"
    val responseInfo: ResponseInfo? = ResponseInfo(UUID.randomUUID().toString())
    private var onPaidEventListener: OnPaidEventListener? = null

    fun setOnPaidEventListener(listener: OnPaidEventListener?) {
        onPaidEventListener = listener
    }

    fun destroy() {}
}

class NativeAdOptions private constructor() {
    class Builder {
        @Suppress("UNUSED_PARAMETER")
        fun setVideoOptions(videoOptions: VideoOptions) = this
        fun build() = NativeAdOptions()
    }
}
