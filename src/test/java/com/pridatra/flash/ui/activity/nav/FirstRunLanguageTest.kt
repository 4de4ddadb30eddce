/*
 * Tests the first-run language flow that starts at the splash: choosing a language from the list,
 * confirming it, and skipping the flow once onboarding is marked done. The tall h1200dp screen
 * lets the list be laid out. Each test uses its own activity controller, starts it through start
 * and has it torn down in close. The choice is checked in AppPrefs and, after next, in the app's
 * locale configuration.
 */
package com.pridatra.flash.ui.activity.nav

import app.prefs.AppPrefs
import com.pridatra.flash.R
import com.pridatra.flash.animationsOff
import com.pridatra.flash.click
import com.pridatra.flash.domain.model.Language
import com.pridatra.flash.runUntil
import com.pridatra.flash.screenTexts
import com.pridatra.flash.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class FirstRunLanguageTest {
    private val app = RuntimeEnvironment.getApplication()
    private val title = app.getString(R.string.select_language)

    /**
     * JUnit makes a new instance for each test, so every test gets its own controller.
     */
    private val activityController = Robolectric.buildActivity(MainActivity::class.java)

    private fun start() = run {
        animationsOff()
        activityController.setup().get()
    }

    // Leaves no screen running (the language screen's wait counter) into the next test.
    @After
    fun close() {
        activityController.pause().stop().destroy()
        runUntil(200) { false }
    }

    @Test
    fun splashLeadsToTheLanguageListAndTheChoiceIsSavedAndApplied() {
        val activity = start()
        // The name that the list shows for French, used to find and click its row.
        val french = Language("fr").nameBase
        assertTrue("language list", runUntil { title in screenTexts(activity) && french in screenTexts(activity) })

        // A pick opens the language-alter screen with it marked; "next" saves and applies it.
        click(activity, french)
        // Waits a full second so the language-alter screen is up before next is pressed.
        runUntil(1000) { false }
        click(activity, app.getString(R.string.next))
        assertTrue("left the language screens", runUntil { title !in screenTexts(activity) })
        assertEquals("fr", AppPrefs.instance.getCurrentLanguage())
        // The saved choice must also reach the configuration of the app's resources.
        assertEquals("fr", app.resources.configuration.locales[0].language)
    }

    @Test
    fun tappingTheMarkedLanguageAgainSavesItAndMovesOn() {
        val activity = start()
        val french = Language("fr").nameBase
        assertTrue("language list", runUntil { french in screenTexts(activity) })
        click(activity, french)
        runUntil(1000) { false }
        // The second tap is on the same row, which is now marked.
        click(activity, french)
        assertTrue("select", runUntil { app.getString(R.string.select_title) in screenTexts(activity) })
        assertEquals("fr", AppPrefs.instance.getCurrentLanguage())
    }

    @Test
    fun onceTheFirstRunIsDoneTheSplashSkipsTheLanguage() {
        // Written before start so the splash reads it on its first pass.
        AppPrefs.instance.prefs.edit().putBoolean("is_onboard_shown", true).commit()
        val activity = start()
        assertTrue("splash left", runUntil { screenTexts(activity).any { it != app.getString(R.string.app_name) } })
        // Gives a late move to the language screen a second to appear before checking that none
        // happened.
        runUntil(1000) { false }
        assertFalse(title in screenTexts(activity))
    }
}
