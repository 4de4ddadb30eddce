/*
 * PermissionRequestHandler's invoke is HandleUiEvent's, built from the same states and launchers
 * with the arguments put in that class's constructor order. Each UiEvent first marks a permission
 * as pending on the observer. It then either runs the matching launcher with no input or asks
 * through accompanist's PermissionState. Nothing is returned, and results come back through the
 * launchers' and states' own callbacks.
 */
package app.ui.settings

import com.google.accompanist.permissions.*
import androidx.activity.result.ActivityResultLauncher
import app.ui.UiEvent
import j4.c_2 as ModifierExt

/** MainScreen's permission prompt handler: [HandleUiEvent] with the camera's pair first. */
@OptIn(ExperimentalPermissionsApi::class)
class PermissionRequestHandler(
    cameraState: PermissionState,
    cameraPermissionResult: ActivityResultLauncher<Any?>,
    phoneState: PermissionState,
    phonePermissionResult: ActivityResultLauncher<Any?>,
    readNotiPermissionResult: ActivityResultLauncher<Any?>,
) : (Any) -> Unit by HandleUiEvent(phoneState, phonePermissionResult, cameraState, cameraPermissionResult, readNotiPermissionResult)

@OptIn(ExperimentalPermissionsApi::class)
private class HandleUiEvent(
    private val phoneState: PermissionState,
    private val phonePermissionResult: ActivityResultLauncher<Any?>,
    private val cameraState: PermissionState,
    private val cameraPermissionResult: ActivityResultLauncher<Any?>,
    private val readNotiPermissionResult: ActivityResultLauncher<Any?>,
) : (Any) -> Unit {
    /**
     * The cast throws for anything that is not a UiEvent. Every branch sets isPermissionPending on
     * ModifierExt.connectivityObserver() first.
     */
    override fun invoke(event: Any) {
        when (event as UiEvent) {
            UiEvent.Phone -> {
                // Set before the request, so the flag is already true when the prompt or launched
                // screen opens.
                ModifierExt.connectivityObserver().isPermissionPending = true
                // If shouldShowRationale holds for the current status, the launcher runs.
                // Otherwise the system prompt is requested.
                if (ModifierExt.shouldShowRationale(phoneState.state.value)) {
                    phonePermissionResult.launch(null)
                } else {
                    phoneState.requestPermission()
                }
            }

            // The same steps as Phone, with the camera's state and launcher.
            UiEvent.Camera -> {
                ModifierExt.connectivityObserver().isPermissionPending = true
                if (ModifierExt.shouldShowRationale(cameraState.state.value)) {
                    cameraPermissionResult.launch(null)
                } else {
                    cameraState.requestPermission()
                }
            }

            // There is no PermissionState for this case, so the launcher always runs.
            UiEvent.ReadNotification -> {
                ModifierExt.connectivityObserver().isPermissionPending = true
                readNotiPermissionResult.launch(null)
            }
        }
    }
}
