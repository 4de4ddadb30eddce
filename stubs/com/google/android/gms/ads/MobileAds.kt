// Stand-in for the Google Mobile Ads SDK (not served; an ad service): initialisation completes
// at once with no mediation adapters.
package com.google.android.gms.ads

import android.content.Context
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

object MobileAds {
    @Suppress("UNUSED_PARAMETER")
    fun initialize(context: Context, listener: OnInitializationCompleteListener) {
        // Calls the listener at once with an empty adapter map, unlike the SDK, which lists its
        // adapters.
        listener.onInitializationComplete(InitializationStatus(emptyMap()))
    }
}
