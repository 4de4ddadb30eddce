// Stand-in for the Google Mobile Ads SDK's banner view (not served; an ad service): a load puts a
// placeholder box with the word "Ad" in the view; its impression is counted once it is on screen.
package com.google.android.gms.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.FrameLayout
import java.util.UUID

/** A banner's size in dp; an anchored adaptive banner takes the given width and a banner's height. */
class AdSize(val width: Int, val height: Int) {
    companion object {
        @Suppress("UNUSED_PARAMETER")
        @JvmStatic
        fun getCurrentOrientationAnchoredAdaptiveBannerAdSize(context: Context, width: Int) = AdSize(width, 50)
    }
}

class AdView(context: Context) : FrameLayout(context) {
    var adUnitId = ""
    var adListener: AdListener? = null
    var onPaidEventListener: OnPaidEventListener? = null
    var responseInfo: ResponseInfo? = null
        private set
    /**
     * Without setAdSize, a load spans the full width at 50 dp; the SDK throws instead.
     */
    private var adSize = AdSize(-1, 50)
    private var impressed = false

    fun setAdSize(adSize: AdSize) {
        this.adSize = adSize
    }

    fun loadAd(request: AdRequest) {
        Handler(Looper.getMainLooper()).post {
            val density = resources.displayMetrics.density
            val width = if (adSize.width > 0) (adSize.width * density).toInt() else LayoutParams.MATCH_PARENT
            removeAllViews()
            val box = placeholder(context).apply { setOnClickListener { adListener?.onAdClicked() } }
            addView(box, LayoutParams(width, (adSize.height * density).toInt()))
            responseInfo = ResponseInfo(UUID.randomUUID().toString())
            impressed = false
            adListener?.onAdLoaded()
            if (isAttachedToWindow) impression()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        impression()
    }

    private fun impression() {
        if (responseInfo != null && !impressed) {
            impressed = true
            adListener?.onAdImpression()
            onPaidEventListener?.onPaidEvent(unpaid())
        }
    }

    fun destroy() {
        removeAllViews()
        responseInfo = null
    }
}
