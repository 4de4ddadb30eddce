// Stand-in for the Google Mobile Ads SDK's requests, callbacks and full-screen ads (not served; an
// ad service): every request is filled with a placeholder ad, a solid box with the word "Ad", and
// nothing is paid (a paid event carries zero).
package com.google.android.gms.ads

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import java.util.UUID

open class AdRequest {
    open class Builder {
        fun build() = AdRequest()
    }
}

open class AdError(val code: Int, val message: String)

class LoadAdError(code: Int, message: String) : AdError(code, message)

class AdValue(val precisionType: Int, val currencyCode: String, val valueMicros: Long)

class ResponseInfo(val responseId: String?) {
    /** No mediation: the placeholder comes from no adapter. */
    val mediationAdapterClassName: String? = null
}

fun interface OnPaidEventListener {
    fun onPaidEvent(adValue: AdValue)
}

abstract class AdLoadCallback<AdT> {
    open fun onAdLoaded(ad: AdT) {}
    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
}

abstract class FullScreenContentCallback {
    open fun onAdClicked() {}
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}
    open fun onAdImpression() {}
    open fun onAdShowedFullScreenContent() {}
}

abstract class AdListener {
    open fun onAdClicked() {}
    open fun onAdFailedToLoad(error: LoadAdError) {}
    open fun onAdImpression() {}
    open fun onAdLoaded() {}
}

/** The placeholder ad: a grey box with the word "Ad". */
internal fun placeholder(context: Context) = TextView(context).apply {
    text = "Ad"
    gravity = Gravity.CENTER
    setTextColor(Color.BLACK)
    setBackgroundColor(Color.LTGRAY)
}

/** A paid event of a placeholder: no value. */
internal fun unpaid() = AdValue(0, "USD", 0)

/** Answers a load as the SDK does, later on the main thread, with the placeholder [ad]. */
internal fun <AdT> fill(callback: AdLoadCallback<AdT>, ad: AdT) {
    // This never reports onAdFailedToLoad; the SDK may report no fill.
    Handler(Looper.getMainLooper()).post { callback.onAdLoaded(ad) }
}

/** An app-open or interstitial ad: shown once, full screen over an activity, until closed. */
abstract class FullScreenAd internal constructor() {
    val responseInfo = ResponseInfo(UUID.randomUUID().toString())
    var onPaidEventListener: OnPaidEventListener? = null
    private var callback: FullScreenContentCallback? = null
    private var shown = false

    fun setFullScreenContentCallback(callback: FullScreenContentCallback?) {
        this.callback = callback
    }

    /**
     * This is ignored here; the SDK would hide the system bars while the ad shows.
     */
    @Suppress("UNUSED_PARAMETER")
    fun setImmersiveMode(immersive: Boolean) {}

    /** A tap on the ad is a click; "Close" or back dismisses it. */
    fun show(activity: Activity) {
        val callback = callback
        if (shown) {
            callback?.onAdFailedToShowFullScreenContent(AdError(1, "The ad has already been shown."))
            return
        }
        shown = true
        val dialog = Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
        dialog.setContentView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            addView(Button(activity).apply { text = "Close"; setOnClickListener { dialog.dismiss() } })
            addView(placeholder(activity).apply { setOnClickListener { callback?.onAdClicked() } },
                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        })
        dialog.setOnDismissListener { callback?.onAdDismissedFullScreenContent() }
        dialog.show()
        callback?.onAdShowedFullScreenContent()
        callback?.onAdImpression()
        onPaidEventListener?.onPaidEvent(unpaid())
    }
}
