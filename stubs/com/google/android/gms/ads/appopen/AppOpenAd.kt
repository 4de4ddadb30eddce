// Stand-in for the Google Mobile Ads SDK's app-open ad (not served; an ad service): each load is
// filled with a placeholder shown full screen.
package com.google.android.gms.ads.appopen

import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenAd
import com.google.android.gms.ads.fill

class AppOpenAd private constructor() : FullScreenAd() {
    abstract class AppOpenAdLoadCallback : AdLoadCallback<AppOpenAd>()

    companion object {
        /**
         * Always fills and ignores the unit id and request, unlike the SDK, whose load can fail.
         */
        @Suppress("UNUSED_PARAMETER")
        @JvmStatic
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: AppOpenAdLoadCallback) =
            fill(callback, AppOpenAd())
    }
}
