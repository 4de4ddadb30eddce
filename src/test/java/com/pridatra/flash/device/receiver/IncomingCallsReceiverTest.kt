/*
 * Checks that a ringing phone state blinks the torch when call flash is on, and that an idle state
 * stops it. The test broadcasts phone-state changes to the app and samples the torch as the main
 * looper advances in fixed ticks.
 */
package com.pridatra.flash.device.receiver

import android.content.Context
import android.content.Intent
import android.os.Looper
import android.telephony.TelephonyManager
import com.pridatra.flash.addCameraWithFlash
import com.pridatra.flash.torch
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class IncomingCallsReceiverTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The default preferences file, where the tests put the call flash settings.
     */
    private val prefs = app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE)

    @Before
    fun setUpCamera() {
        addCameraWithFlash(app)
    }

    private fun phoneState(state: String) {
        app.sendBroadcast(Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED).putExtra(TelephonyManager.EXTRA_STATE, state))
        // Delivers the broadcast and runs whatever it posted to the main looper right away.
        shadowOf(Looper.getMainLooper()).idle()
    }


    /** The torch's state at each of the next [steps] ticks of [tick] ms. */
    private fun torchOver(steps: Int, tick: Long) = (1..steps).map {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(tick))
        torch(app)
    }

    @Test
    fun ringingBlinksAtPhoneSpeedUntilIdle() {
        prefs.edit().putBoolean("turnOnPhone", true).putInt("phoneSpeed", 300).commit()
        phoneState(TelephonyManager.EXTRA_STATE_RINGING)
        assertEquals(true, torch(app))
        // The torch starts on and then flips every phoneSpeed ms: off at 300, on at 600, and so
        // on.
        assertEquals(listOf(false, true, false, true), torchOver(4, 300))

        phoneState(TelephonyManager.EXTRA_STATE_IDLE)
        assertEquals(listOf(false, false, false), torchOver(3, 300))
    }

    @Test
    fun ringingLeavesTorchOffWhenCallFlashIsOff() {
        phoneState(TelephonyManager.EXTRA_STATE_RINGING)
        // turnOnPhone is never set in this test, because each Robolectric test starts with empty
        // preferences.
        assertEquals(listOf(false, false, false), torchOver(3, 300))
    }
}
