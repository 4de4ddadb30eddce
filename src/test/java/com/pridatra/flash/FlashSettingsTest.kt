/*
 * Robolectric tests of the flash-alert settings. Each test starts home as a returning user, with a
 * camera that has a flash and with call and notification flash already on. It opens the
 * flash-alert tool and drives Compose semantics actions on sliders and switches. It then checks
 * the stored preferences and the torch state, sampled as the main looper's virtual clock advances.
 * Ringing is simulated with phone-state broadcasts, and notifications are handed straight to a
 * built NLService. The do-not-disturb test shifts the default time zone so the clock falls inside
 * the chosen window, and restores it in a finally block.
 */
package com.pridatra.flash

import android.app.Activity
import android.app.Notification
import android.content.Intent
import android.os.Looper
import android.os.Process
import android.service.notification.StatusBarNotification
import android.telephony.TelephonyManager
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.pridatra.flash.device.service.NLService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import java.util.Calendar
import java.util.SimpleTimeZone
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w480dp-h1200dp")
class FlashSettingsTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The default preferences file, named after the package plus "_preferences" and opened with
     * mode 0 (private), which the app's flash settings are read from.
     */
    private val prefs = app.getSharedPreferences("${app.packageName}_preferences", 0)

    /** Moves the [index]th slider whose range starts at [min] to [value]. */
    private fun slide(activity: Activity, min: Float, index: Int, value: Float) {
        // Sliders are told apart by where their range starts, then by tree order. The tests show
        // that range start 200 index 0 stores phoneSpeed, 200 index 1 stores notificationSpeed,
        // and 1000 index 0 stores notificationTime.
        val slider = nodes(activity).filter { it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo)?.range?.start == min }[index]
        slider.config[SemanticsActions.SetProgress].action!!.invoke(value)
        // Gives the app 300 ms to store the new value before prefs are read.
        runUntil(300) { false }
    }

    /** Clicks the clickable that says [label] (text or description, direction marks aside). */
    private fun tap(activity: Activity, label: String) {
        // Characters outside ASCII are dropped before comparing, so direction marks around a label
        // don't block a match. A node matches if it or any descendant says the label.
        fun says(n: SemanticsNode): Boolean = ((n.config.getOrNull(SemanticsProperties.Text)?.map { it.text } ?: emptyList()) +
            (n.config.getOrNull(SemanticsProperties.ContentDescription) ?: emptyList())).any { it.filter { c -> c.code < 128 } == label } || n.children.any(::says)
        // last picks the final match in tree order. Shown dialogs are walked after the activity's
        // window, so a dialog's button wins over one behind it.
        nodes(activity).last { SemanticsActions.OnClick in it.config && says(it) }.config[SemanticsActions.OnClick].action!!.invoke()
        runUntil(300) { false }
    }

    /** The torch's state at each of the next [steps] ticks of [tick] ms. */
    private fun torchOver(steps: Int, tick: Long) = (1..steps).map {
        // Each sample first advances virtual time by one tick, so the list holds the torch state
        // after 1, 2, … steps ticks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(tick))
        torch(app)
    }

    /** Posts a notification of com.chat to the app's listener; true once the torch is on. */
    private fun notifyChat(): Boolean {
        val service = Robolectric.buildService(NLService::class.java).create().get()
        service.onNotificationPosted(
            StatusBarNotification("com.chat", "com.chat", 1, null, Process.myUid(), 0, Notification.Builder(app, "c").build(), Process.myUserHandle(), null, 0)
        )
        // Gives false if the torch hasn't come on within 1000 ms, which is what the do-not-disturb
        // test expects inside its window.
        return runUntil(1000) { torch(app) }
    }

    /** Home on the flash-alert tool after the first run, call and notification flash on; [body] runs on it. */
    private fun home(body: (Activity) -> Unit) {
        animationsOff()
        addCameraWithFlash(app)
        // Written before the activity starts, so com.chat is already a watched app when the
        // service gets its notification.
        val controller = startOnHome {
            putBoolean("turnOnPhone", true).putBoolean("turnOnNotification", true).putStringSet("notificationApps", setOf("com.chat"))
        }
        val activity = controller.get()
        click(activity, app.getString(R.string.use_flash_alert))
        runUntil(500) { false }
        body(activity)
        controller.pause().stop().destroy()
        // Lets main-looper work still queued after destroy run out before the next test.
        runUntil(200) { false }
    }

    @Test
    fun panelsStoreSpeedsAndTimeThatTheFlashesUse() = home { activity ->
        slide(activity, 200f, 0, 700f)
        assertEquals(700, prefs.getInt("phoneSpeed", 0))
        app.sendBroadcast(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_RINGING))
        shadowOf(Looper.getMainLooper()).idle()
        // Read at the ring and then every 700 ms, the torch goes on, off, on, off: the stored
        // speed is the blink interval in ms.
        assertEquals(listOf(true, false, true, false), listOf(torch(app)) + torchOver(3, 700))
        app.sendBroadcast(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, TelephonyManager.EXTRA_STATE_IDLE))
        // Back to idle, with a second for the blinking to stop before the notification part.
        runUntil(1000) { false }

        slide(activity, 1000f, 0, 3000f)
        slide(activity, 200f, 1, 1000f)
        assertEquals(3000 to 1000, prefs.getInt("notificationTime", 0) to prefs.getInt("notificationSpeed", 0))
        assertTrue(notifyChat())
        // After notifyChat has seen the torch on, one-second samples read off, on, off, off: with
        // speed 1000 it blinks, and by the fourth second it stays dark.
        assertEquals(listOf(false, true, false, false), torchOver(4, 1000))
    }

    @Test
    fun doNotDisturbWindowSetOnTheAdvancedScreenKeepsNotificationsDark() = home { activity ->
        assertTrue(notifyChat())
        runUntil(2500) { false }
        click(activity, app.getString(R.string.advance_setting))
        assertTrue(runUntil(2000) { app.getString(R.string.disturb_title) in screenTexts(activity) })
        click(activity, app.getString(R.string.disturb_title))
        runUntil(500) { false }
        // Clicking the do-not-disturb title turns the switch on and stores "disturb".
        assertTrue(prefs.getBoolean("disturb", false))
        // The start, set with the time picker (a tap on the dial; which hour it lands on is the host's layout's),
        // the end left at 0:00: minutes of the day, start to midnight.
        nodes(activity).first { n -> SemanticsActions.OnClick in n.config && n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == "00:00" } == true }
            .config[SemanticsActions.OnClick].action!!.invoke()
        runUntil(500) { false }
        tap(activity, "20 hours")
        // The hour the dial tap landed on is read from the text that follows "Select hour" (with
        // ASCII only kept) instead of being assumed.
        val shown = screenTexts(activity).map { t -> t.filter { c -> c.code < 128 } }.let { it[it.indexOf("Select hour") + 1] }.toInt()
        tap(activity, app.getString(R.string.ok))
        val start = prefs.getInt("disturbStart", -1)
        // Times are stored as minutes of the day. For example, hour 20 gives start 1200, and the
        // untouched end stays 0.
        assertEquals(shown * 60 to 0, start to prefs.getInt("disturbEnd", 0))
        // A clock inside the window: just after the start (or at it, when the window ends at or after it).
        val now = Calendar.getInstance().let { it.get(Calendar.HOUR_OF_DAY) * 60 + it.get(Calendar.MINUTE) }
        // Kept so the finally block can put it back.
        val zone = TimeZone.getDefault()
        // The new offset is (target − now) minutes, in ms, plus the current offset, so the local
        // clock reads the target. For example, with start 1200 and now 600, the shift is 601
        // minutes and the clock reads 20:01. With start 0 the target is 0:00.
        TimeZone.setDefault(SimpleTimeZone(((if (start > 0) start + 1 else 0) - now) * 60_000 + zone.getOffset(System.currentTimeMillis()), "dnd"))
        try {
            // Inside the window, the notification must not light the torch within its 1000 ms
            // wait.
            assertFalse(notifyChat())
        } finally {
            // Restored even on failure, so later tests see the real clock.
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun callTestFlashStopsWhenHomeIsLeft() {
        animationsOff()
        addCameraWithFlash(app)
        val controller = startOnHome { putInt("phoneSpeed", 200) }
        click(controller.get(), app.getString(R.string.use_flash_alert))
        runUntil(500) { false }
        click(controller.get(), app.getString(R.string.test))
        // With phoneSpeed 200, the test button lights the torch within a second.
        assertTrue(runUntil(1000) { torch(app) })
        controller.pause().stop().destroy()
        // After destroy, eight samples over 2 s all read off, so the test flash does not outlive
        // home.
        assertEquals(List(8) { false }, torchOver(8, 250))
    }
}
