package app.ui.effect

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.permission.PermissionRequestState
import app.ui.HudState
import app.ui.ScreenLambda

/** Hands the first pending permission request to [onRequest] (ScreenLambda kind 0). */
@Composable
fun PermissionRequestEffect(state: PermissionRequestState, onRequest: (Any) -> Unit) {
    // Only the head of the list is handled, and with none pending nothing is composed.
    val event = state.permissions.firstOrNull() ?: return
    ScreenLambda(0, HudState(event), onRequest).invoke(currentComposer, 0)
}
