/*
 * Builds and posts the reminder notification. When the instance runs as a suspend lambda, it picks
 * a title, text and picture by hour of day, turns the picture into a bitmap and posts the result
 * on the FlashTechSpire channel. NotificationChannels must have registered that channel first.
 * Every post uses the same notification id, so a new reminder replaces the one before it.
 */
package app.reminder

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.facebook.internal.J_2
import com.pridatra.flash.device.notification.ReminderReceiver
import com.pridatra.flash.ui.activity.MainActivity
import logging.AppLogs
import resources.DrawableLoader
import java.util.Calendar
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * All of the work happens when the instance runs as a coroutine body. Running it posts the
 * notification right away, unless the context is null or J_2.I returns false.
 */
class ReminderNotifier(private val context: Context?, private val receiver: ReminderReceiver, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (context != null && J_2.I(context)) {
            AppLogs.tag("ReminderReceiver")
            AppLogs.debug("onReceive: send notification")

            var iconRes: Bitmap? = null
            val cal = Calendar.getInstance()
            //SET RANDOM DATA BY TIME OF DAY
            var titleData = 2131820705
            var contentData = 2131820705
            var imageData = 2131165581
            // Hours 0 to 18 pick one of two text pairs at random and keep the default picture.
            // Hours 19 to 23 choose by the turnOnPhone preference, which counts as false when
            // unset.
            when (cal.get(Calendar.HOUR_OF_DAY)) {
                in 0..18 -> when (listOf(1, 2).random()) {
                    1 -> {
                        titleData = 2131820921
                        contentData = 2131820920
                    }

                    2 -> {
                        titleData = 2131820923
                        contentData = 2131820922
                    }

                }


                in 19..23 -> when {
                    // For example, at 21:00 with turnOnPhone true, the first evening pair and its
                    // picture are used.
                    receiver.prefUtils.prefs.getBoolean("turnOnPhone", false) -> {
                        titleData = 2131820927
                        contentData = 2131820926
                        imageData = 2131165580
                    }

                    else -> {
                        titleData = 2131820925
                        contentData = 2131820924
                        imageData = 2131165579
                    }
                }
            }

            // NOTIFICATION
            val builder: NotificationCompat.Builder
            val notificationManager = NotificationManagerCompat.from(context)
            // This channel id must match the one NotificationChannels registers. On Android 8 and
            // above, a post to an unregistered channel is not shown.
            builder = NotificationCompat.Builder(context, "FlashTechSpire").apply {
                setContentTitle(context.getString(titleData))
                setContentText(context.getString(contentData))
                priority = NotificationCompat.PRIORITY_HIGH
                // With auto-cancel off, tapping the notification opens the app but leaves the
                // notification in the shade.
                setAutoCancel(false)
                // Create an explicit intent for an Activity in your app
                val activityIntent = Intent(context, MainActivity::class.java).apply {
                    action = "android.intent.action.VIEW"
                    // NEW_TASK is needed to start an activity from a non-activity context.
                    // CLEAR_TASK then drops any existing task, so MainActivity starts fresh.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
                // With a fixed request code and FLAG_UPDATE_CURRENT, each call reuses one
                // PendingIntent and replaces its contents. FLAG_IMMUTABLE is required when
                // targeting Android 12 and above.
                val pendingIntent = PendingIntent.getActivity(context, 4199933, activityIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                setContentIntent(pendingIntent)
                setSmallIcon(2131165407)
                val drawable = DrawableLoader.getDrawable(context, imageData)
                if (drawable != null) {
                    // A BitmapDrawable hands over its bitmap directly. Any other kind leaves
                    // iconRes null and is rendered below.
                    iconRes = (drawable as? BitmapDrawable)?.bitmap
                    if (iconRes == null) {
                        // draw any other drawable into a bitmap, at least 1x1
                        val width = drawable.intrinsicWidth.takeIf { it > 0 } ?: 1
                        // Drawables without a fixed size report -1. A ColorDrawable, for example,
                        // gives -1 by -1 and becomes a 1x1 bitmap.
                        val height = drawable.intrinsicHeight.takeIf { it > 0 } ?: 1
                        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                        val canvas = Canvas(bitmap)
                        // Bounds must be set before drawing, or the drawable paints into an empty
                        // rectangle.
                        drawable.setBounds(0, 0, canvas.width, canvas.height)
                        drawable.draw(canvas)
                        iconRes = bitmap
                    }
                }
                // If the loader returned null, no large icon is set and the notification still
                // posts.
                iconRes?.let {
                    setLargeIcon(it)
                }
            }
            // Because the id is fixed, each call replaces the earlier reminder instead of stacking
            // another.
            notificationManager.notify(321059912, builder.build())
        }
    }
}
