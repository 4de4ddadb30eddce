package com.pridatra.flash

import android.app.Activity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.prefs.AppPrefs
import com.pridatra.flash.domain.model.Language
import com.pridatra.flash.ui.activity.MainActivity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class FirstRunTest {
    private val app = RuntimeEnvironment.getApplication()
    private fun text(id: Int) = app.getString(id)
    private fun shows(activity: Activity, id: Int) = text(id) in screenTexts(activity)

    /** Clicks the onboarding button tagged [tag] (every page's button is composed). */
    private fun clickTag(activity: Activity, tag: String) {
        // The pager composes every page, so the tag alone picks the right button.
        nodes(activity).first { it.config.getOrNull(SemanticsProperties.TestTag) == tag }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    @Test
    fun selectAndOnboardingLeadHomeOnce() {
        animationsOff()
        var controller = Robolectric.buildActivity(MainActivity::class.java)
        var activity = controller.setup().get()
        val english = Language("en").nameBase
        assertTrue("language", runUntil { english in screenTexts(activity) })
        click(activity, english)
        runUntil(1000) { false }
        click(activity, text(R.string.next))

        // The question first; a pick opens its second form with "next".
        assertTrue("select", runUntil { shows(activity, R.string.select_title) })
        // "continue" shows only after a pick.
        assertFalse(shows(activity, R.string.continue_label))
        click(activity, text(R.string.use_flashlight))
        assertTrue("select alt", runUntil { shows(activity, R.string.continue_label) })
        // With the pick taken back, "next" stays; picked again, it goes on to the onboarding pager.
        click(activity, text(R.string.use_flashlight))
        click(activity, text(R.string.continue_label))
        // With the pick taken back, continue stays on the question for the whole 1000 ms.
        assertFalse(runUntil(1000) { shows(activity, R.string.onboard_title_1) })
        click(activity, text(R.string.use_flashlight))
        click(activity, text(R.string.continue_label))
        assertTrue("onboarding", runUntil { shows(activity, R.string.onboard_title_1) })

        // Paging to the end lands on home and marks the first run done.
        clickTag(activity, "Ob1")
        clickTag(activity, "Ob2")
        runUntil(1000) { false }
        click(activity, text(R.string.onboarding_splash))
        assertTrue("home", runUntil { !shows(activity, R.string.onboard_title_1) })
        // The first-run flag is what lets the second start skip these screens.
        assertTrue(AppPrefs.instance.isOnboardShown())
        controller.pause().stop().destroy()

        // A second start goes from the splash to home, past the first-run screens.
        controller = Robolectric.buildActivity(MainActivity::class.java)
        activity = controller.setup().get()
        // The splash shows only the app's name, so any other text means it has been left.
        assertTrue("splash left", runUntil { screenTexts(activity).any { it != text(R.string.app_name) } })
        runUntil(1000) { false }
        val texts = screenTexts(activity)
        // The screen's texts go into the message, to show what was there instead.
        assertFalse(texts.toString(), listOf(english, text(R.string.select_title), text(R.string.onboard_title_1)).any { it in texts })
        controller.pause().stop().destroy()
        runUntil(200) { false }
    }
}
