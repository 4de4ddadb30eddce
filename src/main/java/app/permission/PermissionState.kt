/*
 * Tracks one runtime permission's status. state is seeded from checkPermission at construction,
 * and requestPermission throws unless launcher was assigned first; otherwise it hands the
 * permission name to the launcher.
 */
package app.permission

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

class PermissionState(
    val permission: String,
    val context: Context,
    val activity: Activity,
) {

    val state = I0.s_2.N(checkPermission(), I0.c0_2.X)

    var launcher: i.c_2? = null
    fun requestPermission() {
        val requestLauncher = launcher ?: error("ActivityResultLauncher cannot be null")
        requestLauncher.a(permission)
    }

    /**
     * Every code other than PERMISSION_GRANTED maps to Denied.
     */
    fun checkPermission(): PermissionStatus {
        return when (ContextCompat.checkSelfPermission(context, permission)) {
            PackageManager.PERMISSION_GRANTED -> Granted
            else -> Denied(shouldShowRequestRationale = c2.b_2.a(activity, permission))
        }
    }
}
