/*
 * Tests the home screen's torch panel with a camera that has a flash: a knob that moves between
 * the ON and OFF labels, an SOS button, and a slider. The knob's position is read as one pixel of
 * a native render. Flashes are counted by stepping the main looper in 10 ms steps and polling the
 * torch. Pressing the OFF label lights the torch steadily, and pressing it again puts it out. At
 * slider stop 3, SOS gives three flashes within 700 ms and ends dark, and a second SOS press stops
 * it. Each time, the knob returns to ON.
 */
package com.pridatra.flash

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TorchPanelTest {
    private val app = RuntimeEnvironment.getApplication()

    /** Whether the knob covers the panel's [label] ("ON" or "OFF"): the knob's grey at the label's centre. */
    private fun knobOver(activity: Activity, label: String): Boolean {
        // The first node whose Text list holds a piece equal to label; the centre of its window
        // bounds is the pixel that is probed.
        val centre = nodes(activity).first { it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == label } == true }.boundsInWindow.center
        val view = activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // Compares against the opaque ARGB form of the grey, so the alpha byte must be FF as well.
        return bitmap.getPixel(centre.x.toInt(), centre.y.toInt()) == 0xFFE0E0E0.toInt()
    }

    /** The torch's flashes in the next [millis] ms (one already on counts). */
    private fun blinks(millis: Int): Int {
        var on = torch(app)
        var count = if (on) 1 else 0
        // Samples every 10 ms and counts changes from off to on; blinks(1000) takes 100 samples,
        // and a flash that starts and ends between two samples is not counted.
        repeat(millis / 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (torch(app) && !on) count++
            on = torch(app)
        }
        return count
    }

    @Test
    fun knobGivesASteadyLightAndSosBlinksTheSliderCount() {
        animationsOff()
        addCameraWithFlash(app)
        val controller = startOnHome()
        val activity = controller.get()
        assertTrue("panel", runUntil { "SOS" in screenTexts(activity) })
        assertTrue(knobOver(activity, "ON"))

        click(activity, "OFF")
        // The slider's default stop gives a steady light.
        assertEquals(1, blinks(1000))
        assertTrue(torch(app))
        assertTrue(knobOver(activity, "OFF"))
        click(activity, "OFF")
        assertFalse(torch(app))
        assertEquals(0, blinks(1000))
        runUntil(500) { false }
        assertTrue(knobOver(activity, "ON"))

        val slider = nodes(activity).first { SemanticsActions.SetProgress in it.config }.config
        assertFalse("slider disabled", SemanticsProperties.Disabled in slider)
        // Sets the slider to 3 through its accessibility action, as a drag to that stop would.
        slider[SemanticsActions.SetProgress].action!!(3f)
        click(activity, "SOS")
        // 700 ms holds three flashes, and the SOS run is over by the end, as the next assertion
        // checks.
        assertEquals(3, blinks(700))
        assertFalse(torch(app))
        click(activity, "SOS")
        assertEquals(0, blinks(1000))
        runUntil(500) { false }
        assertTrue(knobOver(activity, "ON"))

        controller.pause().stop().destroy()
        runUntil(200) { false }
    }
}
