/*
 * Waits a configured delay after a banner fails or is shown, then loads a new ad.
 */
package app.ads.banner

import app.ads.AdLoadResult
import ads.NativeAdLoader as AdManager
import android.app.Activity
import androidx.compose.runtime.State
import com.google.firebase.messaging.t_2
import kotlinx.coroutines.delay
import logging.AppLogs

suspend fun bannerFastReloadCoroutine(
    adHolder: AdManager,
    activity: Activity,
    loadState: State<AdLoadResult>
) {
    if (loadState.value != AdLoadResult.FAIL && loadState.value != AdLoadResult.IMPRESSED) {
        return
    }

    val reloadTime: Long = t_2.f.b.getLong("banner_reload_time", 0L)
    // A missing key yields 0, which like any negative value disables fast reload; delay takes the
    // value in milliseconds.
    if (reloadTime <= 0) {
        return
    }

    delay(reloadTime)

    AppLogs.tag("BannerView")
    AppLogs.log("BannerView: fast reload banner with ${reloadTime}s")
    adHolder.loadAd(activity)
}
