package com.pridatra.flash

import android.content.Intent
import app.prefs.AppPrefs
import com.pridatra.flash.ui.activity.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UninstallTest {
    /** The uninstall shortcut's launch sets openUninstall, and the splash leaves for the explore screen, not the language screen. */
    @Test
    fun uninstallLaunchLeadsPastTheFirstRunFlow() {
        animationsOff()
        val app = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("KEY_OPEN_TYPE", 3)).setup()
        assertTrue(AppPrefs.instance.prefs.getBoolean("openUninstall", false))
        val splash = app.getString(R.string.app_name)
        assertTrue(runUntil { screenTexts(controller.get()).let { splash !in it && app.getString(R.string.select_language) !in it } })
        controller.pause().stop().destroy()
        runUntil(200) { false }
    }
}
