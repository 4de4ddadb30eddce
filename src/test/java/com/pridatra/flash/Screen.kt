package com.pridatra.flash

import android.app.Activity
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowDialog
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.pridatra.flash.ui.activity.nav.invokeMainNavigation
import android.content.SharedPreferences
import com.pridatra.flash.ui.activity.MainActivity
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/** The roots of the activity's Compose semantics trees, its shown dialogs' included. */
private fun roots(activity: Activity): List<SemanticsNode> {
    val roots = mutableListOf<SemanticsNode>()
    fun views(view: View) {
        if (view is ViewRootForTest) roots += view.semanticsOwner.unmergedRootSemanticsNode
        if (view is ViewGroup) (0 until view.childCount).forEach { views(view.getChildAt(it)) }
    }
    views(activity.window.decorView)
    ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { views(it.window!!.decorView) }
    return roots
}

/** Every semantics node of the activity's Compose screens (its shown dialogs' included), in tree order. */
fun nodes(activity: Activity): List<SemanticsNode> {
    fun all(node: SemanticsNode): List<SemanticsNode> = listOf(node) + node.children.flatMap(::all)
    return roots(activity).flatMap(::all)
}

/** The texts and content descriptions on the activity's Compose screens, in tree order. */
fun screenTexts(activity: Activity): List<String> {
    val texts = mutableListOf<String>()
    fun walk(node: SemanticsNode) {
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { texts += it.text }
        node.config.getOrNull(SemanticsProperties.EditableText)?.let { texts += it.text }
        node.config.getOrNull(SemanticsProperties.ContentDescription)?.let { texts += it }
        node.children.forEach(::walk)
    }
    roots(activity).forEach(::walk)
    return texts
}

/** Clicks the innermost clickable that holds [text] (or has it as its content description or test tag). */
fun click(activity: Activity, text: String) {
    fun holds(node: SemanticsNode): Boolean =
        node.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true ||
            node.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(text) == true ||
            node.config.getOrNull(SemanticsProperties.TestTag) == text || node.children.any(::holds)
    fun find(node: SemanticsNode): SemanticsNode? = node.children.firstNotNullOfOrNull(::find)
        ?: node.takeIf { SemanticsActions.OnClick in it.config && holds(it) }
    val node = roots(activity).firstNotNullOfOrNull(::find) ?: error("nothing clickable holds \"$text\"")
    node.config[SemanticsActions.OnClick].action!!.invoke()
}

/** Animations off, as on a test device: infinite ones would keep the main looper busy. */
fun animationsOff() {
    Settings.Global.putFloat(RuntimeEnvironment.getApplication().contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
}

/** Runs the main looper (and lets the app's background work go on) until [done], for up to [millis]. */
fun runUntil(millis: Long = 10_000, done: () -> Boolean): Boolean {
    repeat((millis / 100).toInt()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        if (done()) return true
        Thread.sleep(100)
    }
    return false
}

/** The host device's camera "0", which has a flash; the torch's state is read from it with [torch]. */
fun addCameraWithFlash(context: Context) {
    val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
    shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true)
    shadowOf(context.getSystemService(CameraManager::class.java)).addCamera("0", characteristics)
}

/** Whether the torch is on (the shadow has no torch mode until one is set). */
fun torch(context: Context) =
    runCatching { shadowOf(context.getSystemService(CameraManager::class.java)).getTorchMode("0") }.getOrDefault(false)

/** Shows the app's own navigation graph in [activity] from [start]; gives its controller. */
fun showGraph(activity: ComponentActivity, start: Any): () -> NavHostController {
    lateinit var nav: NavHostController
    activity.setContent {
        nav = rememberNavController()
        NavHost(nav, start) { invokeMainNavigation(nav, this) }
    }
    return { nav }
}

/** MainActivity started as by a returning user (first run done, English, and [prefs]), once home shows. */
fun startOnHome(prefs: SharedPreferences.Editor.() -> Unit = {}): ActivityController<MainActivity> {
    val app = RuntimeEnvironment.getApplication()
    app.getSharedPreferences("${app.packageName}_preferences", 0).edit()
        .putBoolean("is_onboard_shown", true).putString("current_language", "en").apply(prefs).commit()
    val controller = Robolectric.buildActivity(MainActivity::class.java)
    val activity = controller.setup().get()
    assertTrue("home", runUntil { app.getString(R.string.use_flash_alert) in screenTexts(activity) })
    return controller
}
