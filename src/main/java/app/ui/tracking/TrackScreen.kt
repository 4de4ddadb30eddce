package app.ui.tracking

import analytics.FirebaseAnalyticsHolder
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.core.os.bundleOf

/**
 * Logs a view of [screenName] each time the screen is entered. [fullScreen] is true on the
 * full-screen destinations (screen colour, photo detail); it does not change what is logged.
 */
@Composable
fun TrackScreen(screenName: String, fullScreen: Boolean) {
    // Keyed on the name, so recomposition logs nothing; a new name, or entering composition again,
    // logs again.
    LaunchedEffect(screenName) {
        FirebaseAnalyticsHolder.getAnalytics().logEvent("screen_view", bundleOf("screen_name" to screenName))
    }
}
