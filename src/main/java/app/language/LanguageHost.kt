/*
 * Composes the language picker. It records the screen, starts a launched effect built from the
 * context, and passes the wait flag, ad asset and current ad controller into the shared screen
 * content.
 */
package app.language

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import app.ads.AdManager
import app.common.ScopeCallback
import app.common.ScreenEventAction
import app.language.ui.LanguageScreenContent
import app.ui.locals.LocalScreenName
import app.ui.tracking.TrackScreen

@Composable
fun LanguageHost(
    navController: NavHostController
) {
    val screenName = LocalScreenName.current
    TrackScreen(screenName, false)
    val context = LocalContext.current
    val adEffect = remember(context) { InterstitialAdManager(context) }
    LaunchedEffect(Unit, adEffect)
    val coroutineScope = rememberCoroutineScope()

    // Remembered per coroutine scope, so recomposition reuses one callback instead of building a
    // new one each pass.
    val scopeCallback = remember(coroutineScope) {
        ScopeCallback(coroutineScope, 1)
    }
    com.google.protobuf.q0_2.e(Unit, null, scopeCallback)

    val isWaitOver = AdManager.isWaitOver.value
    val asset = LanguageAssets.asset.value
    val adController = AdManager.currentController()

    val onNextClick = remember(screenName, context) { ScreenEventAction(1, screenName, context) }

    // Mode 0 casts each selected value to String and navigates to LanguageAlterScreen for it, so a
    // non-String value throws.
    val next = remember(navController) {
        LanguageNavigationCallback(navController, 0)
    }

    LanguageScreenContent(false, true, isWaitOver, asset, adController, "", onNextClick, onSelect = next)
}
