/*
 * Draws the home-screen torch widget and keeps it current. onUpdate reads the torch's on state
 * from the app component's torch controller, picks the on or off drawable, and sets a broadcast to
 * OffOnSplashByNotifyReceiver as the button's tap action. It then pushes one RemoteViews to every
 * id it was given. addWidget looks up every placed id of this provider and sends
 * ACTION_APPWIDGET_UPDATE with them to this provider.
 */
package com.pridatra.flash.device.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import broadcast.ReceiverComponents
import com.pridatra.flash.R
import di.AppComponent

/** The home-screen torch switch: it shows the torch's state, and a tap toggles the torch. */
class TorchWidgetProvider : AppWidgetProvider() {
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // The state is read once per update, so the icon shows the torch as it was at that moment
        // until the next update runs.
        val isOn = (ReceiverComponents.fromContext(context) as AppComponent).torchManagerProvider.get().status.isOn.value
        // Request code 0 and the same explicit intent give one shared PendingIntent for every
        // widget instance.
        val toggle = PendingIntent.getBroadcast(
            context, 0, Intent(context, OffOnSplashByNotifyReceiver::class.java), PendingIntent.FLAG_IMMUTABLE
        )
        val views = RemoteViews(context.packageName, R.layout.widget_torch).apply {
            setImageViewResource(R.id.widget_torch_button, if (isOn) R.drawable.ic_widget_torch_on else R.drawable.ic_widget_torch_off)
            setOnClickPendingIntent(R.id.widget_torch_button, toggle)
        }
        appWidgetManager.updateAppWidget(appWidgetIds, views)
    }
}

/** Brings every placed torch widget up to date, as after a new one is pinned. */
fun Context.addWidget() {
    val ids = AppWidgetManager.getInstance(this).getAppWidgetIds(ComponentName(this, TorchWidgetProvider::class.java))
    sendBroadcast(
        Intent(this, TorchWidgetProvider::class.java)
            .setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids)
    )
}
