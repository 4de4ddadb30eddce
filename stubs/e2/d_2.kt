// Renamed name of the app's screen-view effect, handed on to app.ui.tracking.TrackScreen.
package e2

import androidx.compose.runtime.Composable
import app.ui.tracking.TrackScreen

object d_2 {
    @Composable
    fun c(screenName: String, fullScreen: Boolean) = TrackScreen(screenName, fullScreen)
}
