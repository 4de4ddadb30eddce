package com.pridatra.flash.ui.activity

import android.content.Intent
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import androidx.core.content.pm.ShortcutManagerCompat
import com.pridatra.flash.animationsOff
import com.pridatra.flash.runUntil
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics

@RunWith(RobolectricTestRunner::class)
class ShortcutsTest {
    @Test
    fun shortcutsArePublishedAndTheirOpenTypeSwitchesTheTorch() {
        val app = RuntimeEnvironment.getApplication()
        val cameras = app.getSystemService(CameraManager::class.java)
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
        shadowOf(cameras).addCamera("0", characteristics)
        animationsOff()
        val open = { type: Int ->
            val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("KEY_OPEN_TYPE", type)).setup()
            shadowOf(cameras).getTorchMode("0").also {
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
