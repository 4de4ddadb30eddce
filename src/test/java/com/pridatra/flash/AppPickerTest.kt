/*
 * A Robolectric test of the notification app picker. Two fake launcher apps are registered and the
 * picker is opened from home. Switching an app is then checked twice: in the notificationApps set
 * of the default shared preferences, and in the switch state after the picker is reopened. The
 * helpers find nodes in the Compose semantics tree by their text and invoke their click actions
 * directly.
 */
package com.pridatra.flash

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import com.pridatra.flash.ui.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class AppPickerTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The default preferences file, named packageName plus _preferences, is where the picker's
     * choice is expected to be stored.
     */
    private val prefs = app.getSharedPreferences("${app.packageName}_preferences", 0)

    /** The switch that follows the app [label] in the list. */
    private fun switchOf(activity: Activity, label: String): SemanticsNode {
        val all = nodes(activity)
        // Nodes are indexed in tree order, and this finds the first node whose text equals label
        // exactly.
        val at = all.indexOfFirst { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == label } == true }
        // The first toggleable node from the label onward is taken as its switch, so each row's
        // switch must come after its label and before the next app's switch. A missing label gives
        // -1, and drop then throws.
        return all.drop(at).first { SemanticsProperties.ToggleableState in it.config }
    }

    /** Opens the picker from home's notification panel. */
    private fun openPicker(activity: Activity) {
        // Finds the last clickable node that has a child whose text starts with the select_apps
        // string. startsWith allows extra text after that string.
        nodes(activity).last { n -> SemanticsActions.OnClick in n.config && n.children.any { c -> c.config.getOrNull(SemanticsProperties.Text)?.any { it.text.startsWith(app.getString(R.string.select_apps)) } == true } }
            .config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue("apps", runUntil(3000) { "Mail" in screenTexts(activity) })
    }

    @Test
    fun switchingAnAppKeepsItInNotificationAppsAndReopeningShowsIt() {
        animationsOff()
        // Registers Chat and Mail as launcher activities of their own packages, so the picker's
        // launcher query finds both apps.
        listOf("com.chat" to "Chat", "com.mail" to "Mail").forEach { (pkg, label) ->
            val info = ResolveInfo().apply {
                nonLocalizedLabel = label
                activityInfo = ActivityInfo().apply { packageName = pkg; name = "$pkg.Main"; applicationInfo = ApplicationInfo().apply { packageName = pkg } }
            }
            shadowOf(app.packageManager).addResolveInfoForIntent(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), info)
        }
        val controller = startOnHome()
        val activity = controller.get()
        click(activity, app.getString(R.string.use_flash_alert))
        // Gives the click on the flash alert time to take effect before the picker is opened.
        runUntil(500) { false }

        openPicker(activity)
        assertTrue(screenTexts(activity).containsAll(listOf("Chat", "Mail")))
        switchOf(activity, "Chat").config[SemanticsActions.OnClick].action!!.invoke()
        runUntil(300) { false }
        // Only Chat has been switched on, so the set holds just its package.
        assertEquals(setOf("com.chat"), prefs.getStringSet("notificationApps", null))

        (activity as MainActivity).onBackPressedDispatcher.onBackPressed()
        // Goes back to home and then opens the picker again; the new list must show the saved
        // choice.
        runUntil(1000) { false }
        openPicker(activity)
        // Chat should be on and Mail off, read from each app's switch toggle state.
        assertEquals(listOf(ToggleableState.On, ToggleableState.Off), listOf("Chat", "Mail").map { switchOf(activity, it).config[SemanticsProperties.ToggleableState] })
        switchOf(activity, "Chat").config[SemanticsActions.OnClick].action!!.invoke()
        runUntil(300) { false }
        // Switching Chat again leaves the key in place, holding an empty set.
        assertEquals(emptySet<String>(), prefs.getStringSet("notificationApps", null))

        controller.pause().stop().destroy()
        runUntil(200) { false }
    }
}
