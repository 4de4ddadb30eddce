package app.ui.banner

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import app.permission.ScreenAction
import com.facebook.appevents.j_2

/** [screenName]'s banner at the bottom of the screen: [load] loads it once, and it shows once there. */
@Composable
fun BannerAdSection(screenName: String, collapsible: Boolean, load: ScreenAction) {
    LaunchedEffect(load) { j_2.w0(load) }
    val view = load.banner.view.value ?: return
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
        AndroidView({ view }, Modifier.fillMaxWidth())
    }
}
