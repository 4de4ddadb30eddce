/*
 * Handles coming back from a system settings screen by re-checking the one permission that screen
 * controls. LauncherResultHandler picks a checker by kind and runs it; each checker tags and logs
 * with the prefix. Only when the permission now holds does it pass a "<prefix>_allow_…" ActionTask
 * to j_2.w0 and remove the matching UiEvent from the PermissionState. A still-denied permission
 * changes nothing, so the prompt stays visible.
 */
package app.ui.settings

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import app.analytics.ActionTask
import app.ui.UiEvent
import androidx.core.app.NotificationManagerCompat
import com.facebook.appevents.j_2
import androidx.core.content.ContextCompat
import logging.AppLogs

/** Return from a settings screen: kind 0 notification access, 1 camera, 2 phone (app details). */
class LauncherResultHandler(
    private val prefix: String,
    private val context: Context,
    private val callback: app.ui.PermissionState,
    private val kind: Int,
) : (Any?) -> Unit {
    /**
     * Any kind other than 0 or 1, such as 2 or -1, falls to the phone check; a new checker is
     * built on every call and the result argument p1 is ignored.
     */
    override fun invoke(p1: Any?) = when (kind) {
        0 -> GetReadNotiSettings(prefix, context, callback)
        1 -> GetCameraSettings(prefix, context, callback)
        else -> GetPhoneStateSettings(prefix, context, callback)
    }.invoke(null)
}

    private class GetReadNotiSettings(
        private val prefix: String,
        private val context: Context,
        private val callback: app.ui.PermissionState,
    ) : (Void?) -> Unit {
        override fun invoke(p1: Void?) {
            AppLogs.tag(prefix)
            AppLogs.debug("HomeScreen: readNotificationSettings return")
            // Notification access is granted while getEnabledListenerPackages lists the app's own package name.
            if (NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.packageName)) {
                // The event name is the prefix plus a fixed suffix, so prefix "home" gives
                // "home_allow_read_noti".
                j_2.w0(ActionTask("${prefix}_allow_read_noti", 0))
                callback.removePermission(
                    UiEvent.ReadNotification,
                )
            }
        }
    }

    /**
     * Re-checks READ_PHONE_STATE after the app details screen, where the user may have changed it
     * by hand.
     */
    private class GetPhoneStateSettings(
        private val prefix: String,
        private val context: Context,
        private val callback: app.ui.PermissionState,
    ) : (Void?) -> Unit {
        override fun invoke(p1: Void?) {
            AppLogs.tag(prefix)
            AppLogs.debug("HomeScreen: launcherPhoneSetting return")
            // Without READ_PHONE_STATE the Phone prompt is kept.
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.READ_PHONE_STATE,
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // With prefix "home" this sends "home_allow_phone_state", the same name
                // PermissionPhoneState uses for a granted runtime request.
                j_2.w0(ActionTask("${prefix}_allow_phone_state", 0))
                callback.removePermission(
                    UiEvent.Phone,
                )
            }
        }
    }

    /**
     * Re-checks CAMERA after the settings screen; the outcome is read from the current runtime
     * permission state, not from the launcher result.
     */
    private class GetCameraSettings(
        private val prefix: String,
        private val context: Context,
        private val callback: app.ui.PermissionState,
    ) : (Void?) -> Unit {
        override fun invoke(p1: Void?) {
            AppLogs.tag(prefix)
            AppLogs.debug("HomeScreen: launcherCameraSetting return")
            if (ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.CAMERA,
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // Shares the "<prefix>_allow_camera" name with PermissionCamera, so both paths to
                // a granted camera report alike.
                j_2.w0(ActionTask("${prefix}_allow_camera", 0))
                callback.removePermission(
                    UiEvent.Camera,
                )
            }
        }
    }
