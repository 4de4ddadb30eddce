package splash

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.withResumed
import androidx.navigation.NavHostController
import app.theme.AppColors
import app.ui.actions.NavActionLambda
import app.ui.locals.LocalScreenName
import app.ui.tracking.TrackScreen
import com.pridatra.flash.App
import com.pridatra.flash.R
import com.pridatra.flash.ui.activity.MainActivity
import g8.TextStyleFactory
import kotlinx.coroutines.flow.first

/** The splash, called in its compiled form (composer and changed flags). */
@Suppress("UNCHECKED_CAST")
fun SplashScreen(navController: NavHostController, composer: Composer, changed: Int) {
    // The body is invoked with the caller's composer and flags, so the splash composes inside the
    // caller's composition.
    val body: @Composable () -> Unit = { Splash(navController) }
    (body as Function2<Composer, Int, Unit>)(composer, changed)
}

/**
 * Asks for the ads consent, then waits until the remote config has been fetched and, when consent
 * lets ads be requested, the ads are initialised; then, once its screen is resumed, leaves as the
 * splash graph decides (NavActionLambda 12).
 */
@Composable
private fun Splash(navController: NavHostController) {
    TrackScreen(LocalScreenName.current, false)
    // Both casts assume a MainActivity of App; any other host throws.
    val activity = LocalContext.current as MainActivity
    val app = activity.application as App
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    // Keyed on navController, so a new controller restarts the whole sequence.
    LaunchedEffect(navController) {
        val ads = app.adsManager
        // Consent is read before the UMP request, so ad init is awaited only when consent was
        // already satisfied on entry.
        val consent = ads.isConsentSatisfied()
        ads.requestUMP(activity)
        // Suspends until readyState first turns true.
        app.readyState.first { it }
        if (consent) ads.initStateFlow.first { it }
        // withResumed runs the navigation only while the screen is resumed, so it never navigates
        // from the background.
        lifecycle.withResumed { NavActionLambda(navController, 12).invoke() }
    }
    Box(Modifier.fillMaxSize().background(AppColors.background), contentAlignment = Alignment.Center) {
        Text(stringResource(R.string.app_name), color = Color.White, style = TextStyleFactory.textStyle(700, 28))
    }
}
