/*
 * Places one torch widget, then sends a broadcast twice to the receiver that the notification
 * button targets, expecting the torch on and then off. After each toggle, it checks that the
 * latest widget-update broadcast names the placed widget and that the widget's button shows the
 * matching drawable.
 */
package com.pridatra.flash.device.widget

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.widget.ImageView
import com.pridatra.flash.R
import com.pridatra.flash.addCameraWithFlash
import com.pridatra.flash.runUntil
import com.pridatra.flash.torch
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TorchWidgetTest {
    @Test
    fun notificationButtonTogglesTheTorchAndThePlacedWidgetShowsIt() {
        val app = RuntimeEnvironment.getApplication()
        addCameraWithFlash(app)
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val ids = widgets.createWidgets(TorchWidgetProvider::class.java, R.layout.widget_torch, 1)
        val toggle = { on: Boolean ->
            app.sendBroadcast(Intent(app, OffOnSplashByNotifyReceiver::class.java))
            runUntil(1000) { torch(app) == on }
            val update = shadowOf(app).broadcastIntents.last { it.action == AppWidgetManager.ACTION_APPWIDGET_UPDATE }
            assertArrayEquals(ids, update.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS))
            val button = widgets.getViewFor(ids[0]).findViewById<ImageView>(R.id.widget_torch_button)
            shadowOf(button.drawable).createdFromResId
        }

        assertEquals(R.drawable.ic_widget_torch_on, toggle(true))
        assertEquals(R.drawable.ic_widget_torch_off, toggle(false))
    }
}
