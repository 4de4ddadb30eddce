package app.permission

import androidx.lifecycle.p_2
import androidx.lifecycle.u_2
import androidx.lifecycle.LifecycleOwner

class PermissionStateObserver(
    private val targetEvent: p_2,
    private val permissionState: PermissionState,
) : u_2 {
    // Re-checks the permission on the target lifecycle event unless it is already granted.
    override fun a(source: LifecycleOwner, event: p_2) {
        // Once granted, the state is never checked again here, so a later revocation is not picked
        // up by this observer.
        if (event == targetEvent && permissionState.state.value != Granted) {
            permissionState.state.value = permissionState.checkPermission()
        }
    }
}
