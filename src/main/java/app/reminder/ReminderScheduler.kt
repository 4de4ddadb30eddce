/*
 * Schedules the next reminder alarm, which broadcasts to ReminderReceiver at the next 8:00 or
 * 19:00 local time. Running the instance as a suspend lambda just calls scheduleReminder, which
 * takes its context from the NotificationChannels instance. The PendingIntent always uses the same
 * request code and intent. Each call therefore replaces any alarm set before rather than adding
 * one.
 */
package app.reminder

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.pridatra.flash.device.notification.ReminderReceiver
import logging.AppLogs
import java.util.Calendar
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ReminderScheduler(private val channels: NotificationChannels, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scheduleReminder()

    fun scheduleReminder() {
        val context = channels.app
        //CREATE ALARM...
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        val alarmIntent = Intent(context, ReminderReceiver::class.java)

        val pendingIntent = PendingIntent.getBroadcast(
            /* context = */ context,
            /* requestCode = */ 321051999,
            /* intent = */ alarmIntent,
            /* flags = */ PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        // next reminder at 8:00 or 19:00
        val cal = Calendar.getInstance()
        // Worked cases: at 14:30 the alarm goes to 19:00 today, at 21:00 to 8:00 tomorrow, and at
        // 3:00 to 8:00 today. Milliseconds are left as they were.
        when (cal.get(Calendar.HOUR_OF_DAY)) {
            in 8..18 -> {
                cal[Calendar.HOUR_OF_DAY] = 19
                cal[Calendar.MINUTE] = 0
                cal[Calendar.SECOND] = 0
            }

            in 19..23 -> {
                cal[Calendar.HOUR_OF_DAY] = 8
                cal[Calendar.MINUTE] = 0
                cal[Calendar.SECOND] = 0
                // The day is added after the hour is set, and Calendar rolls month and year over
                // as needed, so 31 December becomes 1 January.
                cal.add(Calendar.DATE, 1)
            }

            in 0..7 -> {
                cal[Calendar.HOUR_OF_DAY] = 8
                cal[Calendar.MINUTE] = 0
                cal[Calendar.SECOND] = 0
            }
        }


        try {
            // This alarm can fire during Doze but is not exact, so delivery may be late. It fires
            // once, so the following reminder needs another call.
            alarmManager.setAndAllowWhileIdle(
                /* type = */ AlarmManager.RTC_WAKEUP,
                /* triggerAtMillis = */ cal.timeInMillis,
                /* operation = */ pendingIntent,
            )
            AppLogs.tag("ReminderManager")
            AppLogs.debug("scheduleReminder: at ${cal.time}")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
