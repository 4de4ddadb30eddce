package app.ui.effect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.permission.PermissionRequestState
import app.ui.HudState
import app.ui.ScreenLambda

/** Shows the first pending permission's prompt (ScreenLambda kind 0); a tap hands it to [onRequest]. */
@Composable
fun PermissionRequestEffect(state: PermissionRequestState, onRequest: (Any) -> Unit) {
    val event = state.permissions.firstOrNull() ?: return
    ScreenLambda(0, HudState(event), onRequest).invoke(currentComposer, 0)
}
