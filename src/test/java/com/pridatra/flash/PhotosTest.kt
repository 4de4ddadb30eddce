package com.pridatra.flash

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.pridatra.flash.ui.activity.MainActivity
import com.pridatra.flash.ui.activity.nav.Dest
import com.pridatra.flash.ui.activity.nav.invokeMainNavigation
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
    /** Clicks the clickable node tagged or described by [name]. */
    private fun press(activity: Activity, name: String) {
        fun nodes(view: View): List<SemanticsNode> =
            (if (view is ViewRootForTest) listOf(view.semanticsOwner.unmergedRootSemanticsNode) else emptyList()) +
                (if (view is ViewGroup) (0 until view.childCount).flatMap { nodes(view.getChildAt(it)) } else emptyList())
        fun find(node: SemanticsNode): SemanticsNode? = node.children.firstNotNullOfOrNull(::find) ?: node.takeIf {
            SemanticsActions.OnClick in it.config && (it.config.getOrNull(SemanticsProperties.TestTag) == name ||
                (it.children + it).any { n -> n.config.getOrNull(SemanticsProperties.ContentDescription)?.contains(name) == true })
        }
        nodes(activity.window.decorView).firstNotNullOfOrNull(::find)!!.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** Saves the shown photo to a picked document whose stream is [out]; gives the toast's text. */
    private fun saveTo(activity: Activity, out: OutputStream): String {
        val uri = Uri.parse("content://documents/picked.png")
        shadowOf(activity.contentResolver).registerOutputStream(uri, out)
        ShadowToast.reset()
        press(activity, "Save")
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, request.intent.action)
        assertEquals("image/png", request.intent.type)
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        assertTrue(runUntil { ShadowToast.shownToastCount() > 0 })
        return ShadowToast.getTextOfLatestToast().toString()
    }

    @Test
    fun takePhotoListItAndSaveIt() {
        animationsOff()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        lateinit var nav: NavHostController
        activity.setContent {
            nav = rememberNavController()
            NavHost(nav, Dest.CameraScreen) { invokeMainNavigation(nav, this) }
        }
        val folder = File(activity.filesDir, "images")
        assertTrue(runUntil { screenTexts(activity).contains("Take photo") })

        click(activity, "Take photo")
        assertTrue(runUntil { folder.listFiles()?.size == 1 })
        assertEquals("Photo saved", ShadowToast.getTextOfLatestToast())

        click(activity, "Photos")
        assertTrue(runUntil { runCatching { press(activity, "image_0") }.isSuccess })
        assertTrue(runUntil { nav.currentDestination?.route?.contains("ImageViewScreen") == true })

        val out = ByteArrayOutputStream()
        assertEquals("Photo saved", saveTo(activity, out))
        assertArrayEquals(folder.listFiles()!!.single().readBytes(), out.toByteArray())
        val failing = object : OutputStream() { override fun write(b: Int) = throw IOException("disk full") }
        assertEquals("An error occurred", saveTo(activity, failing))

        controller.pause().stop().destroy()
        runUntil(200) { false }
    }
}
