/*
 * Drives one banner slot: a remembered ad manager exposes a load state flow, two effects react to
 * each state change by updating the shown view and scheduling a fast reload, and AnimatedContent
 * slides between the held ad view and a shimmer placeholder.
 */
package app.ads.banner

import adfactory.createBannerAdManager
import ads.AdConfig
import app.ads.AdLoadResult
import android.app.Activity
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.facebook.appevents.j_2

@Composable
fun BoxWithConstraintsScope.BannerAdComposable(
    refreshEnabled: Boolean,
    reloadEnabled: Boolean,
    adConfig: AdConfig,
    modifier: Modifier
) {
    val appContext = LocalContext.current
    // LocalContext must be an Activity, otherwise this cast throws.
    val activity = remember { appContext as Activity }
    val adHolder = remember {
        createBannerAdManager(
            "YmFubmVyX3NwbGFzaA==",
            "Y2EtYXBwLXB1Yi00NDMyNjcwNzI2MzMzNzIwLzkzNTk3ODM2MDI=",
            adConfig
        ).also {
            // Width is read from the constraints only once, since the manager is remembered
            // without keys; for example 360.7dp gives 360.
            it.adWidth = maxWidth.value.toInt()
        }
    }
    val viewHolder = remember { mutableStateOf<AdViewWrapper?>(null) }

    // observe the ad loading result
    val bannerState = adHolder.loadState.collectAsState()
    // Both effects restart on every state change, which cancels any fast reload still waiting in
    // its delay.
    LaunchedEffect(key1 = bannerState.value) {
        bannerRefreshCoroutine(refreshEnabled, appContext, adHolder, bannerState, viewHolder)
    }

    // reload Ad if need
    val isLoading = remember { mutableStateOf(false) }
    val adView = bannerState.value
    LaunchedEffect(key1 = adView) {
        bannerFastReloadCoroutine(adHolder, activity, bannerState)
    }

    // load ad task
    j_2.u {
        loadCoroutine(reloadEnabled, adHolder, activity, isLoading)
    }

    val targetBannerState = bannerState.value //readout the state from flow
    // Nothing is drawn before any load, or after a failure when no earlier ad is held; a failure
    // with an old ad keeps showing it.
    if (targetBannerState == AdLoadResult.NONE
        || (targetBannerState == AdLoadResult.FAIL
                && viewHolder.value == null)
    ) {
        return
    }


    AnimatedContent(
        targetState = viewHolder.value,
        transitionSpec = {
            slideInHorizontally { it } togetherWith
                    slideOutHorizontally { -it }
        },
        label = "",
        content = { adObject -> BannerContent(adObject, modifier) },
    )
}
