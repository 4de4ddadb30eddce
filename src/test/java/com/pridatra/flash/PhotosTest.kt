/*
 * Drives the camera screen through the app's own navigation graph. It takes a photo, which writes
 * one file under filesDir/images, opens it from the list, and saves it to a picked document.
 * saveTo registers an output stream for a content uri, answers the create-document request with
 * that uri and returns the toast text. One save checks the copied bytes, and a second one, with a
 * failing stream, checks the error toast.
 */
package com.pridatra.flash

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.pridatra.flash.ui.activity.MainActivity
import com.pridatra.flash.ui.activity.nav.Dest
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.io.OutputStream

@RunWith(RobolectricTestRunner::class)
class PhotosTest {
    /** Saves the shown photo to a picked document whose stream is [out]; gives the toast's text. */
    private fun saveTo(activity: Activity, out: OutputStream): String {
        val uri = Uri.parse("content://documents/picked.png")
        shadowOf(activity.contentResolver).registerOutputStream(uri, out)
        // Cleared so the wait below sees only the toast from this save.
        ShadowToast.reset()
        click(activity, "Save")
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, request.intent.action)
        assertEquals("image/png", request.intent.type)
        // The picker is answered with RESULT_OK and the uri registered above, so the app's write
        // lands in out.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        assertTrue(runUntil { ShadowToast.shownToastCount() > 0 })
        return ShadowToast.getTextOfLatestToast().toString()
    }

    @Test
    fun takePhotoListItAndSaveIt() {
        animationsOff()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        // Replaces the activity's content with the graph, starting at CameraScreen. The returned
        // lambda reads the controller once composition has set it.
        val nav = showGraph(activity, Dest.CameraScreen)
        val folder = File(activity.filesDir, "images")
        assertTrue(runUntil { screenTexts(activity).contains("Take photo") })

        click(activity, "Take photo")
        assertTrue(runUntil { folder.listFiles()?.size == 1 })
        assertEquals("Photo saved", ShadowToast.getTextOfLatestToast())

        click(activity, "Photos")
        // click throws until an "image_0" clickable exists, so it is retried until the list has
        // composed.
        assertTrue(runUntil { runCatching { click(activity, "image_0") }.isSuccess })
        assertTrue(runUntil { nav().currentDestination?.route?.contains("ImageViewScreen") == true })

        val out = ByteArrayOutputStream()
        assertEquals("Photo saved", saveTo(activity, out))
        // The document must get exactly the bytes of the single stored photo.
        assertArrayEquals(folder.listFiles()!!.single().readBytes(), out.toByteArray())
        // Every write throws, so the save must report "An error occurred".
        val failing = object : OutputStream() { override fun write(b: Int) = throw IOException("disk full") }
        assertEquals("An error occurred", saveTo(activity, failing))

        controller.pause().stop().destroy()
        runUntil(200) { false }
    }
}
