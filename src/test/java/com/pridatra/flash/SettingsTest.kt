/*
 * Opens settings from the home screen's top-bar icon, which has no text, and walks the settings
 * rows; the h1200dp qualifier makes the screen tall enough that every row is laid out. Share and
 * privacy must each start an outside activity and set AppOpenManager's leavingApp flag, and a
 * resume of the process lifecycle clears that flag. Advanced settings must open and return to
 * settings on back, and rate us must open the feedback dialog.
 */
package com.pridatra.flash

import android.app.Activity
import android.content.Intent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.lifecycle.ProcessLifecycleOwner
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import u8.AppOpenManager

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class SettingsTest {
    private val app = RuntimeEnvironment.getApplication()
    private fun text(id: Int) = app.getString(id)

    /** Clicks the first clickable that holds no text: home's top-bar icon. */
    private fun clickIcon(activity: Activity) {
        // True when the node or any of its descendants carries Text semantics, so a button
        // labelled by a child Text is not taken for the icon.
        fun texts(n: SemanticsNode): Boolean = SemanticsProperties.Text in n.config || n.children.any(::texts)
        nodes(activity).first { SemanticsActions.OnClick in it.config && !texts(it) }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun settingsRowsOpenTheirScreensAndLeavingSkipsTheResumeAd() {
        animationsOff()
        val controller = startOnHome()
        val activity = controller.get()
        clickIcon(activity)
        assertTrue("settings", runUntil { text(R.string.share_app) in screenTexts(activity) })
        val ads = AppOpenManager.getInstance()

        click(activity, text(R.string.share_app))
        // nextStartedActivity takes the oldest recorded start off the shadow's queue, so each
        // check here consumes the start that its own click caused.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("text/plain", share.type)
        assertEquals("http://play.google.com/store/apps/details?id=${app.packageName}", share.getStringExtra(Intent.EXTRA_TEXT))
        assertTrue(ads.leavingApp)
        // Plays the return to the app: the flag set by the share must be used up by this one
        // resume.
        ads.onResume(ProcessLifecycleOwner.get())
        assertFalse("the return consumed the skip", ads.leavingApp)

        click(activity, text(R.string.privacy_policy))
        val policy = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, policy.action)
        assertEquals("https://policy.example/privacy", policy.dataString)
        assertTrue(ads.leavingApp)

        click(activity, text(R.string.advance_setting))
        assertTrue("advanced", runUntil { text(R.string.disturb_title) in screenTexts(activity) })
        // Back from advanced settings must land on the settings list again, which rate us then
        // proves.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue("back to settings", runUntil { text(R.string.rate_us) in screenTexts(activity) })
        click(activity, text(R.string.rate_us))
        assertTrue("rate dialog", runUntil { text(R.string.feedback_title) in screenTexts(activity) })

        // Tears the activity down, then waits 200 ms so its pending work has finished before the
        // next test begins.
        controller.pause().stop().destroy()
        runUntil(200) { false }
    }
}
