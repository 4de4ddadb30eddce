/*
 * Launches MainActivity as the app shortcuts do, with a KEY_OPEN_TYPE extra, and reads the torch
 * just after each launch. Type 2 must turn the torch on and publish three dynamic shortcuts in a
 * fixed order. Type 1, launched while the torch is still on from type 2, must turn it off.
 */
package com.pridatra.flash.ui.activity

import android.content.Intent
import androidx.core.content.pm.ShortcutManagerCompat
import com.pridatra.flash.addCameraWithFlash
import com.pridatra.flash.animationsOff
import com.pridatra.flash.runUntil
import com.pridatra.flash.torch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ShortcutsTest {
    @Test
    fun shortcutsArePublishedAndTheirOpenTypeSwitchesTheTorch() {
        val app = RuntimeEnvironment.getApplication()
        addCameraWithFlash(app)
        animationsOff()
        // Reads the torch state right after setup, before teardown, and returns it.
        val open = { type: Int ->
            val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("KEY_OPEN_TYPE", type)).setup()
            torch(app).also {
                // Leaves no screen running into the next test.
                activity.pause().stop().destroy()
                runUntil(200) { false }
            }
        }

        assertEquals(true, open(2))
        assertEquals(
            listOf("techspire_flash_shortcut_1", "techspire_flash_shortcut_2", "techspire_flash_shortcut_4"),
            ShortcutManagerCompat.getDynamicShortcuts(app).map { it.id },
        )
        assertEquals(false, open(1))
    }
}
