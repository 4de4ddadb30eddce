/*
 * Bundles two actions on MainActivity into one no-argument function chosen by kind. Kind 0 posts a
 * notification whose tap relaunches MainActivity in a fresh task with KEY_OPEN_FROM_NOTIFY_KILL
 * set. Any other kind unbinds the activity's serviceConnection if the activity reports that it is
 * bound.
 */
package app.ui.nointernet

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.widget.Toast
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import com.facebook.internal.J_2
import com.pridatra.flash.R
import com.pridatra.flash.ui.activity.MainActivity

class ActivityAction(
    val activity: MainActivity,
    val kind: Int
) : () -> Unit {
    override operator fun invoke() {
        when (kind) {
            0 -> {
                // When the seenHome preference is already true or J_2.I(activity) returns false,
                // no notification is posted; only a long toast with the enable_notification text
                // is shown.
                if (activity.prefUtils.preferences.getBoolean("seenHome", false) || !J_2.I(activity)) {
                    Toast.makeText(activity, activity.getText(R.string.enable_notification), Toast.LENGTH_LONG)
                        .show()
                    return
                }
                val siIntent = Intent(activity, MainActivity::class.java).apply {
                    action = Intent.ACTION_VIEW
                    putExtras(bundleOf(Pair("KEY_OPEN_FROM_NOTIFY_KILL", true)))
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
                // FLAG_UPDATE_CURRENT refreshes the extras of an existing PendingIntent with the
                // same request code. Android 12 and later reject a PendingIntent that has no
                // explicit mutability flag.
                val activityPendingIntent =
                    PendingIntent.getActivity(
                        activity,
                        41999331,
                        siIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
                    )
                val builder =
                    NotificationCompat.Builder(activity, "FlashTechSpire").apply {
                        setContentTitle(activity.getString(R.string.seenHome_title))
                        setContentText(activity.getString(R.string.seenHome_msg))
                        priority = NotificationCompat.PRIORITY_HIGH
                        setContentIntent(activityPendingIntent)
                        setSmallIcon(R.drawable.ic_home_flash)
                        setAutoCancel(true)
                    }
                val notification: Notification = builder.build()
                // Because the id is fixed, posting again replaces the earlier notification instead
                // of adding a second one.
                NotificationManagerCompat.from(activity).notify(23798837, notification)
            }

            else -> {
                // unbindService throws for a connection that is not bound, so the call is guarded
                // by isServiceBound.
                if (activity.isServiceBound) {
                    activity.unbindService(activity.serviceConnection)
                }
            }

        }
    }
}
