/*
 * Sets ReminderReceiver's prefUtils and reminderManager from outside; each setter overwrites the
 * field with whatever it is given.
 */
package injection

import app.prefs.AppPrefs
import app.reminder.NotificationChannels
import com.pridatra.flash.device.notification.ReminderReceiver

/** Sets ReminderReceiver's fields to the app component's singletons. */
object ReceiverInjection {
    fun injectPrefUtils(receiver: ReminderReceiver, prefUtils: AppPrefs) {
        receiver.prefUtils = prefUtils
    }

    fun injectReminderManager(receiver: ReminderReceiver, reminderManager: NotificationChannels) {
        receiver.reminderManager = reminderManager
    }
}
