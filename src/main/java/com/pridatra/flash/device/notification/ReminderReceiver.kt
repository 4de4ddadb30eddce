/*
 * Handles a reminder broadcast: on first delivery it takes the preferences and reminder manager
 * from the app's component. It then starts two coroutines without waiting: one on a new IO scope
 * runs ReminderNotifier with the context and this receiver, and one on the manager's own scope
 * runs ReminderScheduler. onReceive therefore returns before either finishes.
 */
package com.pridatra.flash.device.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import broadcast.ReceiverComponents
import coroutines.CoroutineBuilder
import di.AppComponent
import kotlinx.coroutines.Dispatchers
import injection.ReceiverInjection
import app.prefs.AppPrefs
import app.reminder.NotificationChannels
import app.reminder.ReminderNotifier
import app.reminder.ReminderScheduler
import kotlinx.coroutines.CoroutineScope

class ReminderReceiver : BroadcastReceiver() {
    lateinit var reminderManager: NotificationChannels

    lateinit var prefUtils: AppPrefs

    /**
     * Double-checked locking: the volatile flag lets later calls skip the lock, and the second
     * check inside the lock stops two threads from injecting twice.
     */
    val lock = Any()
    @Volatile
    var injected = false

    fun injectIfNeeded(context: Context, intent: Intent) {
        if (!injected) {
            synchronized(lock) {
                if (!injected) {
                    val component = ReceiverComponents.fromContext(context) as AppComponent
                    ReceiverInjection.injectPrefUtils(this, component.prefUtilsProvider.get())
                    ReceiverInjection.injectReminderManager(this, component.reminderManagerProvider.get())
                    // The flag is set only after both fields are assigned, so a thread that sees
                    // true finds them ready.
                    injected = true
                }
            }
        }
    }


    override fun onReceive(context: Context, intent: Intent) {
        injectIfNeeded(context, intent)
        CoroutineBuilder.launch(
            CoroutineScope(Dispatchers.IO), null, null,
            ReminderNotifier(context, this, null), 3
        )
        // Relies on injectIfNeeded having set reminderManager; the scheduler runs on that
        // manager's scope rather than a new one.
        val manager = reminderManager
        CoroutineBuilder.launch(manager.scope, null, null, ReminderScheduler(manager, null), 3)
    }
}
