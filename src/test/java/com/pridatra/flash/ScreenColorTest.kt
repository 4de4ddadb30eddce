/*
 * Checks the colour screen end to end in a Robolectric MainActivity with native graphics: it
 * navigates there from home, reads pixels from a fresh render of the whole decor view, and drives
 * the screen with synthetic taps. A tap on the picker must turn the top of the window from white
 * to one colour that also reaches the bottom-left corner. After three idle seconds the picker's
 * spot shows that colour too, so the picker is hidden, and a tap on the screen brings it back. A
 * tap near the top-left corner must return to home.
 */
package com.pridatra.flash

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import androidx.navigation.NavDestination.Companion.hasRoute
import com.pridatra.flash.ui.activity.MainActivity
import com.pridatra.flash.ui.activity.nav.Dest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScreenColorTest {
    @Test
    fun pickedColourFillsTheScreenAndThePickerHidesUntilATap() {
        animationsOff()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val nav = showGraph(activity, Dest.HomeScreen)
        // A condition that never holds makes runUntil spend its whole 300 ms, giving home time to
        // settle before the navigation.
        runUntil(300) { false }
        nav().navigate(Dest.ScreenColorScreen)
        runUntil(300) { false }
        val view = activity.window.decorView
        // Renders the decor view into a new bitmap on each call, so a read shows the screen as it
        // was after the last wait.
        val pixel = { x: Int, y: Int ->
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            view.draw(Canvas(bitmap))
            bitmap.getPixel(x, y)
        }
        // A down and an up at the same point, 50 ms apart, then a 300 ms wait so the tap's effects
        // are drawn before the next read.
        val tap = { x: Int, y: Int ->
            val time = SystemClock.uptimeMillis()
            view.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x.toFloat(), y.toFloat(), 0))
            view.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x.toFloat(), y.toFloat(), 0))
            runUntil(300) { false }
        }
        // The picker: a square 0.6 of the width, 30 above the bottom edge.
        val (pickerX, pickerY) = view.width / 2 - view.width / 6 to view.height - 30 - view.width * 3 / 10
        assertEquals(Color.WHITE, pixel(view.width / 2, 100))

        tap(pickerX, pickerY)
        val picked = pixel(view.width / 2, 100)
        assertNotEquals(Color.WHITE, picked)
        assertEquals(picked, pixel(10, view.height - 10))

        runUntil(3000) { false }
        // The picker's own spot now shows the picked colour, so the picker is no longer drawn
        // there.
        assertEquals(picked, pixel(pickerX, pickerY))
        tap(view.width / 2, 100)
        assertNotEquals(picked, pixel(pickerX, pickerY))

        tap(16 + 12, 16 + 12)
        assertTrue(runUntil { nav().currentDestination!!.hasRoute(Dest.HomeScreen::class) })
        controller.pause().stop().destroy()
        runUntil(200) { false }
    }
}
