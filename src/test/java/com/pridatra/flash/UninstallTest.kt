/*
 * Follows the launch made by the uninstall shortcut through the splash, explore and vote screens.
 * Compose texts show which screen is up. The test also checks stored preferences, a recorded
 * analytics event, and the uninstall request sent to the system.
 */
package com.pridatra.flash

import analytics.FirebaseAnalyticsHolder
import android.content.Intent
import app.prefs.AppPrefs
import com.pridatra.flash.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class UninstallTest {
    /**
     * Launched as the uninstall shortcut does (KEY_OPEN_TYPE 3), the splash leads to the explore
     * screen, which clears the flag; its continue leads to the vote screen, whose submit records
     * the vote and whose Uninstall asks the system to uninstall the app.
     */
    @Test
    fun uninstallLaunchLeadsThroughExploreAndVoteToTheUninstallRequest() {
        animationsOff()
        val app = RuntimeEnvironment.getApplication()
        val prefs = AppPrefs.instance.prefs
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("KEY_OPEN_TYPE", 3)).setup()
        val activity = controller.get()
        val cont = app.getString(R.string.set_alert_for_a_movement)
        assertTrue(runUntil { cont in screenTexts(activity) })
        assertTrue(app.getString(R.string.get_all_device_information) in screenTexts(activity))
        // With a default of true, a missing key fails this check, so the flag must be written as
        // false.
        assertTrue(runUntil { !prefs.getBoolean("openUninstall", true) })
        // False by default here, so the launch itself has to mark home as seen.
        assertTrue(prefs.getBoolean("seenHome", false))

        click(activity, cont)
        assertTrue(runUntil { app.getString(R.string.submit) in screenTexts(activity) })
        click(activity, "FOUR")
        // Lets the pick register before submit is pressed.
        runUntil(200) { false }
        click(activity, app.getString(R.string.submit))
        assertTrue(runUntil { app.getString(R.string.thanks_title) in screenTexts(activity) })
        // The event name carries the picked choice: 4 for FOUR.
        assertTrue(FirebaseAnalyticsHolder.getAnalytics().events.any { it.first == "uninstall_vote_4" })
        click(activity, app.getString(R.string.uninstall))
        val intent = shadowOf(app).nextStartedActivity
        // ACTION_DELETE with a package: URI that names this app is the system's uninstall request.
        assertEquals(Intent.ACTION_DELETE, intent.action)
        assertEquals("package:" + app.packageName, intent.dataString)
        controller.pause().stop().destroy()
        runUntil(200) { false }
    }
}
