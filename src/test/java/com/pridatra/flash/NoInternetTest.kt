/*
 * Checks the no-internet dialog. With the default network inactive, MainActivity shows its title,
 * description and turn-on button. The button opens Wi-Fi settings, or shows a toast when no
 * activity can take that intent. Marking the network active then makes the dialog go away.
 */
package com.pridatra.flash

import android.net.ConnectivityManager
import android.provider.Settings
import com.pridatra.flash.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NoInternetTest {
    @Test
    fun dialogWhileOfflineOpensWifiSettingsAndGoesWhenConnected() {
        animationsOff()
        val app = RuntimeEnvironment.getApplication()
        val manager = app.getSystemService(ConnectivityManager::class.java)
        // Set before the activity is built, so its first connectivity check already sees it
        // offline.
        shadowOf(manager).setDefaultNetworkActive(false)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val title = app.getString(R.string.title_no_internet)
        val texts = listOf(title, app.getString(R.string.description_no_internet), app.getString(R.string.btn_turn_on))
        assertTrue(runUntil(3000) { screenTexts(activity).containsAll(texts) })

        click(activity, texts[2])
        // nextStartedActivity takes the intent off the queue, so the second tap below is checked
        // on its own.
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(activity).nextStartedActivity.action)
        // A device without a Wi-Fi settings screen gets the toast.
        shadowOf(app).checkActivities(true)
        click(activity, texts[2])
        assertEquals(app.getString(R.string.can_not_found_wifi_settings), ShadowToast.getTextOfLatestToast())

        // The shadow hands the network to the registered default-network callbacks.
        shadowOf(manager).setDefaultNetworkActive(true)
        // Passes once the dialog's title is gone from every shown tree.
        assertTrue(runUntil(3000) { title !in screenTexts(activity) })
        controller.pause().stop().destroy()
        runUntil(200) { false }
    }
}
