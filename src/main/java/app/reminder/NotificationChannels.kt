/*
 * Registers two notification channels with the system as soon as an instance is constructed. Both
 * are labelled with the app name. One, under the id FlashTechSpire, has high importance. The
 * other, under FlashTechSpire_low, has low importance and shows no badge.
 */
package app.reminder

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import com.pridatra.flash.App
import com.pridatra.flash.R
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class NotificationChannels(val app: App) {
    /**
     * The coroutine scope runs on the IO dispatcher, and its handler prints any uncaught exception
     * rather than letting it propagate.
     */
    val scope = CoroutineScope(Dispatchers.IO + CoroutineExceptionHandler { _, throwable -> throwable.printStackTrace() })

    init {

        // Registering an id that already exists only updates its name and description. Repeated
        // construction therefore keeps the importance first set.
        val channel = NotificationChannel("FlashTechSpire", app.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH).apply {
            description = app.getString(R.string.app_name)
        }
        // Register the channel with the system
        val notificationManager: NotificationManager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
        // The second channel gets low importance and also hides the launcher badge.
        val channelHighPriority = NotificationChannel("FlashTechSpire_low", app.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW).apply {
            description = app.getString(R.string.app_name)
            setShowBadge(false)
        }
        val notificationManagerHighPriority: NotificationManager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManagerHighPriority.createNotificationChannel(channelHighPriority)
    }

}
