package app.ui.settings

import com.google.accompanist.permissions.*
import g.a
import app.ui.UiEvent
import j4.c_2 as ModifierExt

/** MainScreen's permission prompt handler: [HandleUiEvent] with the camera's pair first. */
@OptIn(ExperimentalPermissionsApi::class)
class PermissionRequestHandler(
    cameraState: PermissionState,
    cameraPermissionResult: g.j_2,
    phoneState: PermissionState,
    phonePermissionResult: g.j_2,
    readNotiPermissionResult: g.j_2,
) : (Any) -> Unit by HandleUiEvent(phoneState, phonePermissionResult, cameraState, cameraPermissionResult, readNotiPermissionResult)

@OptIn(ExperimentalPermissionsApi::class)
private class HandleUiEvent(
    private val phoneState: PermissionState,
    private val phonePermissionResult: g.j_2,
    private val cameraState: PermissionState,
    private val cameraPermissionResult: g.j_2,
    private val readNotiPermissionResult: g.j_2,
) : (Any) -> Unit {
    /**
     * The cast throws for anything that is not a UiEvent. Every branch sets X on ModifierExt.u()
     * first.
     */
    override fun invoke(event: Any) {
        when (event as UiEvent) {
            UiEvent.Phone -> {
                ModifierExt.u().X = true
                // When ModifierExt.v holds for the current state, a(null) is called on the result
                // object instead of asking for the permission again.
                if (ModifierExt.v(phoneState.state.value)) {
                    phonePermissionResult.a(null)
                } else {
                    phoneState.requestPermission()
                }
            }

            UiEvent.Camera -> {
                ModifierExt.u().X = true
                if (ModifierExt.v(cameraState.state.value)) {
                    cameraPermissionResult.a(null)
                } else {
                    cameraState.requestPermission()
                }
            }

            UiEvent.ReadNotification -> {
                ModifierExt.u().X = true
                // ReadNotification has no permission state to check, so the result object is
                // always invoked.
                readNotiPermissionResult.a(null)
            }
        }
    }
}
