/*
 * Tests the reminder alarm. The app's start arms an alarm for the next 08:00 or 19:00 local time.
 * Firing it posts a notification whose title and text depend on the hour and on whether call flash
 * is on, and then arms the next alarm. fireAt shifts the default zone so the local clock reads the
 * chosen hour:30, fires the armed alarm as the system would, and returns the posted texts.
 * restoreZone puts the real zone back after each test.
 */
package com.pridatra.flash

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import app.prefs.AppPrefs
import com.pridatra.flash.ui.activity.MainActivity
import java.util.Calendar
import java.util.SimpleTimeZone
import java.util.TimeZone
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm

@RunWith(RobolectricTestRunner::class)
class ReminderTest {
    private val app = RuntimeEnvironment.getApplication() as App
    private val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
    private val notifications = app.getSystemService(NotificationManager::class.java)!!
    private val zone = TimeZone.getDefault()

    @After
    fun restoreZone() = TimeZone.setDefault(zone)

    private fun <T> await(get: () -> T?): T {
        // Polls up to 1000 times, every 10 ms (about 10 s), and returns the first non-null value.
        repeat(1000) { get()?.let { return it }; Thread.sleep(10) }
        throw AssertionError("timed out")
    }

    /** The alarm must be set for the first 08:00 or 19:00 after now, local time. */
    private fun assertArmedForNext(alarm: ScheduledAlarm) {
        val now = Calendar.getInstance()
        // The candidates are today and tomorrow at 08:00 and 19:00, and the first one after now
        // wins. For example, at 20:00 it is tomorrow 08:00.
        val next = (0..1).flatMap { day -> listOf(8, 19).map { hour ->
            (now.clone() as Calendar).apply { add(Calendar.DATE, day); set(Calendar.HOUR_OF_DAY, hour); set(Calendar.MINUTE, 0); set(Calendar.SECOND, 0) }
        } }.first { it.after(now) }
        // Compared to the second, so milliseconds don't matter.
        assertEquals(next.timeInMillis / 1000, alarm.triggerAtTime / 1000)
    }

    /** Moves local time to [hour]:30, fires the armed alarm as the system would, returns [title, text]. */
    private fun fireAt(hour: Int): List<String> {
        val armed = await { alarms.peekNextScheduledAlarm() }
        // Minutes to add to UTC to reach hour:30, in the range 0–1439. For example, UTC 06:00 with
        // hour 10 gives 270.
        val offset = Math.floorMod(hour * 60 + 30 - System.currentTimeMillis() / 60_000, 1440L).toInt()
        // Offsets over 12 hours are made negative, for example 900 becomes −540, so the zone stays
        // within ±12 hours.
        TimeZone.setDefault(SimpleTimeZone((if (offset > 720) offset - 1440 else offset) * 60_000, "test"))
        // Cleared so the await below only sees the notification from this firing.
        notifications.cancelAll()
        alarms.fireAlarm(armed)
        shadowOf(Looper.getMainLooper()).idle()
        val notification = await { shadowOf(notifications).getNotification(321059912) }
        // Once posted, a new alarm must be armed for the next slot as seen from the shifted clock.
        assertArmedForNext(await { alarms.peekNextScheduledAlarm() })
        val intent = shadowOf(notification.contentIntent)
        assertTrue(intent.isActivityIntent)
        assertEquals(MainActivity::class.java.name, intent.savedIntent.component!!.className)
        return listOf(Notification.EXTRA_TITLE, Notification.EXTRA_TEXT).map { notification.extras.getCharSequence(it).toString() }
    }

    private fun texts(vararg ids: Int) = ids.map { app.getString(it) }

    private val dayTexts = listOf(
        texts(R.string.reminder_day_title_1, R.string.reminder_day_text_1),
        texts(R.string.reminder_day_title_2, R.string.reminder_day_text_2),
    )

    @Test
    fun startArmsReminderThatPostsAndArmsNext() {
        assertArmedForNext(await { alarms.peekNextScheduledAlarm() })
        // At 10:30, either of the two day texts may be posted.
        assertTrue(fireAt(10) in dayTexts)
    }

    @Test
    fun eveningTextFollowsCallFlashAndNightArmsMorning() {
        // At 21:30 with call flash off, the plain evening texts are posted.
        assertEquals(texts(R.string.reminder_evening_title, R.string.reminder_evening_text), fireAt(21))
        // commit writes synchronously, so the next firing already sees call flash on.
        AppPrefs.instance.prefs.edit().putBoolean("turnOnPhone", true).commit()
        assertEquals(texts(R.string.reminder_evening_on_title, R.string.reminder_evening_on_text), fireAt(20))
        // At 03:30 the day texts are posted, and fireAt checks that the next alarm is armed for
        // 08:00.
        assertTrue(fireAt(3) in dayTexts)
    }
}
