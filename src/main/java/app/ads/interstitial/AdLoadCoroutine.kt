/*
 * Loads an interstitial under the manager's load timeout; a timeout or a null result clears the
 * stored ad and sets FAIL, while a loaded ad is stored with its load time and sets SUCCESS.
 */
package app.ads.interstitial

import android.content.Context
import app.ads.AdLoadResult
import kotlinx.coroutines.withTimeoutOrNull

suspend fun InterstitialAdManager.adLoad(context: Context) {

    val it =
        withTimeoutOrNull(
            this.loadTimeout,
            block = { this@adLoad.loadInterstitial(context) }
        )

    // onLoadResult sees the outcome before the ad, timestamp and state change.
    this.onLoadResult(it != null)
    if (it != null) {
        this.interstitialAd = it
        this.loadedAt = System.currentTimeMillis()
        this.loadState.value = AdLoadResult.SUCCESS
    } else {
        this.interstitialAd = null
        this.loadState.value = AdLoadResult.FAIL
    }
}
