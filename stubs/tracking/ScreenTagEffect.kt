// The app's screen tracking (app.ui.tracking.TrackScreen) under the name tracking.ScreenTagEffect.Register.
package tracking

import androidx.compose.runtime.Composable
import app.ui.tracking.TrackScreen

object ScreenTagEffect {
    @Composable
    fun Register(screenName: String, fullScreen: Boolean) = TrackScreen(screenName, fullScreen)
}
