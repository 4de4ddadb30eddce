/*
 * Robolectric tests of the home screen's flash-alert tool. Each test prepares permissions or
 * secure settings through before, starts MainActivity as a returning user, opens the tool and taps
 * a row. It then checks the stored switch, the switch as drawn, permission requests, started
 * settings screens or logged analytics events. The cases cover call flash with READ_PHONE_STATE
 * granted, denied, and denied with a rationale. They also cover notification flash with listener
 * access and on return from its settings, the exit dialog on back, and the screen-colour tile.
 */
package com.pridatra.flash

import android.Manifest
import android.app.Activity
import android.content.ComponentName
import android.provider.Settings
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import com.pridatra.flash.device.service.NLService
import com.pridatra.flash.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class HomeTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = app.getSharedPreferences("${app.packageName}_preferences", 0)
    private fun text(id: Int) = app.getString(id)

    /** Whether the switch row titled [title] shows on. */
    private fun switchOn(activity: Activity, title: Int): Boolean {
        // A row matches when its node or any descendant carries the title text. The first
        // toggleable such node in tree order is used.
        fun holds(n: SemanticsNode): Boolean = n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text(title) } == true || n.children.any(::holds)
        // Only ToggleableState.On counts as on. Off and Indeterminate both give false.
        return nodes(activity).first { SemanticsProperties.ToggleableState in it.config && holds(it) }.config[SemanticsProperties.ToggleableState] == ToggleableState.On
    }

    /** Home after the first run and [before], on the flash-alert tool; [body] runs on it, then the activity goes. */
    private fun home(before: () -> Unit, body: (Activity) -> Unit) {
        animationsOff()
        // Runs before startOnHome, so the activity sees these permissions and settings from its
        // first check.
        before()
        val controller = startOnHome()
        val activity = controller.get()
        click(activity, text(R.string.use_flash_alert))
        runUntil(500) { false }
        body(activity)
        controller.pause().stop().destroy()
        runUntil(200) { false }
    }

    @Test
    fun callFlashWithPermissionTurnsOnAndBackAsksBeforeLeaving() = home({ shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE) }) { activity ->
        click(activity, text(R.string.onboard_title_1))
        runUntil(500) { false }
        assertTrue(prefs.getBoolean("turnOnPhone", false))
        assertTrue(switchOn(activity, R.string.onboard_title_1))

        (activity as MainActivity).onBackPressedDispatcher.onBackPressed()
        // Back shows the exit dialog instead of finishing. The activity only finishes once
        // exit_yes is tapped.
        assertTrue("exit dialog", runUntil(2000) { ShadowDialog.getLatestDialog()?.isShowing == true })
        assertFalse(activity.isFinishing)
        click(activity, text(R.string.exit_yes))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun callFlashWithoutPermissionAsksForIt() = home({ shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE) }) { activity ->
        click(activity, text(R.string.onboard_title_1))
        runUntil(500) { false }
        // With the permission denied, the tap requests READ_PHONE_STATE alone and leaves
        // turnOnPhone false.
        assertEquals(listOf(Manifest.permission.READ_PHONE_STATE), shadowOf(activity).lastRequestedPermission?.requestedPermissions?.toList())
        assertFalse(prefs.getBoolean("turnOnPhone", false))
    }

    @Test
    fun callFlashDeniedStaysOffAndOffersAppSettings() = home({
        shadowOf(app).denyPermissions(Manifest.permission.READ_PHONE_STATE)
        // A rationale of true, together with the denial, takes the app down its denied path.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.READ_PHONE_STATE, true)
    }) { activity ->
        click(activity, text(R.string.onboard_title_1))
        runUntil(500) { false }
        assertFalse(prefs.getBoolean("turnOnPhone", false))
        assertFalse(switchOn(activity, R.string.onboard_title_1))
        // The denied path opens this app's details settings instead of asking again.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity?.action)

        // Home drawn again does not ask again; the switch turned on again does.
        click(activity, text(R.string.use_flashlight))
        runUntil(500) { false }
        click(activity, text(R.string.use_flash_alert))
        runUntil(500) { false }
        // nextStartedActivity takes the intent off the queue, so null here means redrawing home
        // started nothing new.
        assertNull(shadowOf(activity).nextStartedActivity)
        click(activity, text(R.string.onboard_title_1))
        runUntil(500) { false }
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(activity).nextStartedActivity?.action)
    }

    @Test
    fun notificationFlashWithListenerAccessTurnsOn() = home({
        // Listener access is granted by listing NLService's flattened component in this secure
        // setting.
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", ComponentName(app, NLService::class.java).flattenToString())
    }) { activity ->
        click(activity, text(R.string.onboard_title_2))
        runUntil(500) { false }
        assertTrue(prefs.getBoolean("turnOnNotification", false))
        assertTrue(switchOn(activity, R.string.onboard_title_2))
    }

    @Test
    fun screenColourTileOpensTheLight() = home({}) { activity ->
        val events = analytics.FirebaseAnalyticsHolder.getAnalytics().events
        click(activity, text(R.string.use_screen_color))
        // The screen counts as opened once any event carries screen_name "ScreenColorScreen". The
        // list is scanned while holding its monitor.
        assertTrue(runUntil(2000) { synchronized(events) { events.any { it.second?.getString("screen_name") == "ScreenColorScreen" } } })
    }

    @Test
    fun notificationAccessIsCheckedOnReturnFromItsSettings() = home({
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        // No listener enabled (an empty list, as the system keeps it once access is taken back).
        Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", "")
    }) { activity ->
        val events = analytics.FirebaseAnalyticsHolder.getAnalytics().events
        /** Turns notification flash on, comes back from the settings it opens, having given access or not; whether access was taken. */
        fun returnFromSettings(given: Boolean): Boolean {
            click(activity, text(R.string.onboard_title_2))
            runUntil(500) { false }
            val request = shadowOf(activity).nextStartedActivity
            // With no listener enabled, the tap opens the notification-listener settings.
            assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, request.action)
            // When access is given, the setting lists NLService before the result comes back.
            if (given) Settings.Secure.putString(app.contentResolver, "enabled_notification_listeners", ComponentName(app, NLService::class.java).flattenToString())
            // The result is always RESULT_CANCELED, so the app has to read the setting itself to
            // learn whether access was given.
            shadowOf(activity).receiveResult(request, Activity.RESULT_CANCELED, null)
            // Access counts as taken when any event name ends in "_allow_read_noti".
            return runUntil(500) { synchronized(events) { events.any { it.first.endsWith("_allow_read_noti") } } }
        }
        // Order matters: events are never cleared, so an earlier event from the granted case would
        // make this check pass wrongly.
        assertFalse(returnFromSettings(false))
        assertTrue(returnFromSettings(true))
    }
}
