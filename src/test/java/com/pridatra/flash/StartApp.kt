package com.pridatra.flash

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import com.pridatra.flash.ui.activity.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * Starts the app on its host as a user would (README): the Application, then MainActivity from
 * the launcher intent; prints the texts on the screen and writes target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val context = RuntimeEnvironment.getApplication()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)
            ?: Intent(context, MainActivity::class.java)
        animationsOff()
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // The first screen shows once the splash has moved on.
        runUntil { screenTexts(activity).isNotEmpty() && context.getString(R.string.app_name) !in screenTexts(activity) }
        println("Application: ${context.javaClass.name}, activity: ${activity.javaClass.name}")
        screenTexts(activity).forEach { println("text: $it") }
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        val png = File("target/start.png").apply { parentFile!!.mkdirs() }
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screenshot: ${png.absolutePath}")
    }
}
