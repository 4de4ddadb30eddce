/*
 * Turns a runtime permission answer into an analytics event and a prompt update:
 * PermissionResultHandler delegates its invoke to one of two handlers chosen once at construction.
 * Kind 0 picks the camera handler and every other kind picks the phone-state one. A true answer
 * sends an ActionTask and removes the matching UiEvent; false does nothing.
 */
package app.ui.settings

import app.analytics.ActionTask
import app.ui.UiEvent
import com.facebook.appevents.j_2

/** A permission request's answer: kind 0 camera, 1 phone. */
class PermissionResultHandler(prefix: String, callback: app.ui.PermissionState, kind: Int) :
    (Boolean) -> Unit by if (kind == 0) PermissionCamera(prefix, callback) else PermissionPhoneState(prefix, callback)

private class PermissionCamera(
    private val prefix: String,
    private val callback: app.ui.PermissionState,
) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (granted) {
            j_2.w0(ActionTask("${prefix}_allow_camera", 0))
            callback.removePermission(
                UiEvent.Camera,
            )
        }
    }
}

private class PermissionPhoneState(
    private val prefix: String,
    private val callback: app.ui.PermissionState,
) : (Boolean) -> Unit {
    override fun invoke(granted: Boolean) {
        if (granted) {
            j_2.w0(ActionTask("${prefix}_allow_phone_state", 0))
            callback.removePermission(
                UiEvent.Phone,
            )
        }
    }
}
