package com.pridatra.flash

import android.app.Notification
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.os.Process
import android.service.notification.StatusBarNotification
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import com.pridatra.flash.device.service.NLService
import com.pridatra.flash.ui.activity.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * Starts the app on its host as a user would (README): the Application, then MainActivity from
 * the launcher intent; prints the texts on the screen (Compose's and plain views') and writes target/start.png. Options
 * (system properties): start.prefs "key=value,..." for the app's preferences before the start
 * (a value with '|' is a string set); start.broadcast (an action) with start.extras
 * "key=value,...", sent after the start, and start.notification (a package) whose notification
 * reaches the app's notification listener; then the torch's state is printed for two seconds.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    private fun pairs(property: String) = System.getProperty(property).orEmpty().split(',')
        .filter { '=' in it }.map { it.substringBefore('=') to it.substringAfter('=') }

    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        // The host device: one camera with a flash.
        addCameraWithFlash(context)
        val prefs = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE).edit()
        for ((key, value) in pairs("start.prefs")) {
            if ('|' in value) prefs.putStringSet(key, value.split('|').toSet())
            else value.toBooleanStrictOrNull()?.let { prefs.putBoolean(key, it) }
                ?: value.toIntOrNull()?.let { prefs.putInt(key, it) } ?: prefs.putString(key, value)
        }
        prefs.commit()

        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: Intent(context, MainActivity::class.java)
        animationsOff()
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        looper.idle()
        // The first screen shows once the splash has moved on.
        runUntil { screenTexts(activity).any { it != context.getString(R.string.app_name) } }
        println("Application: ${context.javaClass.name}, activity: ${activity.javaClass.name}")
        screenTexts(activity).forEach { println("text: $it") }
        // The texts of plain views on the screen (the ads' placeholders).
        fun viewTexts(view: View): List<String> = listOfNotNull((view as? TextView)?.text?.toString()) +
            ((view as? ViewGroup)?.children?.flatMap(::viewTexts)?.toList() ?: emptyList())
        viewTexts(activity.window.decorView).forEach { println("text: $it") }
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val png = File("target/start.png").apply { parentFile!!.mkdirs() }
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${png.absolutePath}")

        val action = System.getProperty("start.broadcast")
        val poster = System.getProperty("start.notification")
        if (action == null && poster == null) return
        if (action != null) {
            val broadcast = Intent(action)
            pairs("start.extras").forEach { (key, value) -> broadcast.putExtra(key, value) }
            context.sendBroadcast(broadcast)
            println("broadcast: $action ${pairs("start.extras")}")
        }
        if (poster != null) {
            // The system hands the app's notification listener a notification that [poster] posted.
            val listener = Robolectric.buildService(NLService::class.java).create().get()
            val notification = Notification.Builder(context, "start").build()
            listener.onNotificationPosted(
                StatusBarNotification(poster, poster, 1, null, Process.myUid(), 0, notification, Process.myUserHandle(), null, 0)
            )
            println("notification from: $poster")
            Thread.sleep(200)
        }
        repeat(20) {
            looper.idleFor(Duration.ofMillis(100))
            println("torch at ${(it + 1) * 100} ms: ${if (torch(context)) "on" else "off"}")
        }
    }
}
