package app.ui.banner

import ads.NativeAdLoader
import android.app.Activity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.zIndex
import app.ads.AdLoadResult
import app.ads.banner.AdViewWrapper
import app.ads.banner.BannerContent
import app.ads.banner.bannerFastReloadCoroutine
import app.ads.banner.bannerRefreshCoroutine
import app.ui.DispatchFunction
import com.facebook.appevents.j_2

/**
 * [screenName]'s banner at the bottom of the screen: [load] (DispatchFunction 7) loads its manager
 * once; each new ad is swapped in, and after an impression or a failure the banner reloads on the
 * remote config's banner_reload_time, the old ad staying until the new one arrives.
 */
@Composable
fun BannerAdSection(screenName: String, collapsible: Boolean, load: DispatchFunction) {
    // The cast throws unless [load] targets a NativeAdLoader.
    val banner = load.target as NativeAdLoader
    val activity = LocalContext.current as Activity
    val width = LocalConfiguration.current.screenWidthDp
    val shown = remember { mutableStateOf<AdViewWrapper?>(null) }
    val state = banner.loadState.collectAsState()
    // Keyed on [load], so the width is set and the load started once per loader, not on every
    // recomposition.
    LaunchedEffect(load) {
        banner.adWidth = width
        j_2.w0(load)
    }
    // Both effects restart whenever the load state changes, and each restart cancels the previous
    // run.
    LaunchedEffect(state.value) { bannerRefreshCoroutine(true, activity, banner, state, shown) }
    LaunchedEffect(state.value) { bannerFastReloadCoroutine(banner, activity, state) }
    // Nothing is drawn before any load result, or when loading failed with no earlier ad left to
    // show.
    if (state.value == AdLoadResult.NONE || (state.value == AdLoadResult.FAIL && shown.value == null)) return
    // Over the screen's content, which the caller composes after it.
    Box(Modifier.fillMaxSize().zIndex(1f), contentAlignment = Alignment.BottomCenter) {
        // BannerContent makes its view once, so each new ad gets its own.
        key(shown.value) { BannerContent(shown.value, Modifier.fillMaxWidth()) }
    }
}
