/*
 * Checks the notification listener's flashing rules by calling onNotificationPosted directly with
 * a hand-built StatusBarNotification. Setup enables flashing for com.chat only, for 1000 ms at
 * speed 200. Each test then varies one thing: the posting package, a do-not-disturb window given
 * in minutes of the day, or the battery level against the saver threshold.
 */
package com.pridatra.flash.device.service

import android.app.Notification
import android.content.Context
import android.os.BatteryManager
import android.os.Looper
import android.os.Process
import android.service.notification.StatusBarNotification
import com.pridatra.flash.addCameraWithFlash
import com.pridatra.flash.torch
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class NLServiceTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE)
    private val service = Robolectric.buildService(NLService::class.java).create().get()

    @Before
    fun setUp() {
        addCameraWithFlash(app)
        prefs.edit().putBoolean("turnOnNotification", true).putStringSet("notificationApps", setOf("com.chat"))
            .putInt("notificationTime", 1000).putInt("notificationSpeed", 200).commit()
    }


    /** Posts a notification of [pkg]; true if the torch came on within a second. */
    private fun post(pkg: String): Boolean {
        val notification = Notification.Builder(app, "c").build()
        service.onNotificationPosted(
            StatusBarNotification(pkg, pkg, 1, null, Process.myUid(), 0, notification, Process.myUserHandle(), null, 0)
        )
        // The flash is handed on from an IO coroutine to the main looper.
        repeat(100) {
            // Real sleeps give the IO coroutine time to run, and idling then runs what it hands to
            // the main looper; 100 rounds allow about a second.
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
            if (torch(app)) return true
        }
        return false
    }

    @Test
    fun notificationOfAPickedAppFlashesForNotificationTime() {
        assertEquals(true, post("com.chat"))
        // Once notificationTime has passed, the flash has ended, and it is still ended a second
        // later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertEquals(false, torch(app))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000))
        assertEquals(false, torch(app))
    }

    @Test
    fun otherAppsAndTheDoNotDisturbWindowLeaveTheTorchOff() {
        assertEquals(false, post("com.other"))

        // Minutes since midnight, 0 to 1439, the scale used by disturbStart and disturbEnd.
        val now = Calendar.getInstance().let { it.get(Calendar.HOUR_OF_DAY) * 60 + it.get(Calendar.MINUTE) }
        prefs.edit().putBoolean("disturb", true)
            .putInt("disturbStart", maxOf(0, now - 5)).putInt("disturbEnd", minOf(1439, now + 5)).commit()
        assertEquals(false, post("com.chat"))
        // A window across midnight: from start to 24:00 and from 0:00 to end.
        val (start, end) = if (now >= 2) now - 1 to 0 else 1439 to now + 5
        prefs.edit().putInt("disturbStart", start).putInt("disturbEnd", end).commit()
        assertEquals(false, post("com.chat"))
    }

    @Test
    fun batterySaverKeepsTheTorchOffOnlyBelowItsLevel() {
        val battery = shadowOf(app.getSystemService(BatteryManager::class.java))
        prefs.edit().putBoolean("batterySaver", true).putInt("batterySaverPercent", 20).commit()
        battery.setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 80)
        assertEquals(true, post("com.chat"))
        // Lets the first flash finish. post returns true as soon as the torch is on, so a leftover
        // flash would make the next post report true.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000))
        battery.setIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY, 10)
        // 10 is below the 20 set as batterySaverPercent.
        assertEquals(false, post("com.chat"))
    }
}
