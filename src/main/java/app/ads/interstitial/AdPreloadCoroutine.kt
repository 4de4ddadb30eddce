/*
 * Runs adLoad on the main dispatcher, whatever context the caller is on.
 */
package app.ads.interstitial

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun InterstitialAdManager.preloadAds(context: Context) {
    withContext(Dispatchers.Main) {
        adLoad(context)
    }
}
