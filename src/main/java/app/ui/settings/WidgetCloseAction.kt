/*
 * Supplies the confirm action for a dialog whose visibility lives in a MutableState<Boolean>:
 * DialogConfirmAction picks one implementation by kind at construction and delegates to it. Every
 * variant first sets the state to false, closing the dialog, then either finishes the activity's
 * task or asks the launcher to pin the torch widget.
 */
package app.ui.settings

import I0.*
import android.app.Activity
import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import com.pridatra.flash.device.widget.AddWidgetReceiver
import com.pridatra.flash.device.widget.TorchWidgetProvider
import androidx.compose.runtime.MutableState

/** A confirm dialog's yes: kind 0 leaves the app, 1 asks to pin the torch widget. */
class DialogConfirmAction(context: Context, state: MutableState<Boolean>, kind: Int) : () -> Unit by when (kind) {
    0 -> CloseSettingsWidgetWithAction(context, state)
    1 -> CloseWidgetWithoutAction(context, state)
    else -> OpenWidgetAction(context, state)
}

private class CloseSettingsWidgetWithAction(
    private val context: Context,
    private val state: MutableState<Boolean>,
) : () -> Unit {
    /**
     * The safe cast means a non-Activity context only closes the dialog without finishing
     * anything.
     */
    override fun invoke() {
        state.setValue(false)
        (context as? Activity)?.finishAffinity()
    }
}

private class OpenWidgetAction(
    private val context: Context,
    private val state: MutableState<Boolean>,
) : () -> Unit {
    /**
     * Unlike kind 0, this cast is unchecked, so a non-Activity context throws ClassCastException
     * after the dialog state is cleared.
     */
    override fun invoke() {
        state.setValue(false)
        (context as Activity).finishAffinity()
    }
}

private class CloseWidgetWithoutAction(
    private val context: Context,
    private val state: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        state.setValue(false)
        val appWidgetManager = context.getSystemService(AppWidgetManager::class.java)
        val myProvider = ComponentName(context, TorchWidgetProvider::class.java)
        // On launchers without pin support the dialog closes and no request is made.
        if (appWidgetManager.isRequestPinAppWidgetSupported) {
            val pinnedWidgetCallbackIntent =
                Intent(context, AddWidgetReceiver::class.java)
            // The immutable broadcast PendingIntent targets AddWidgetReceiver; the system sends it
            // once the user places the widget.
            val successCallback =
                PendingIntent.getBroadcast(
                    context,
                    0,
                    pinnedWidgetCallbackIntent,
                    PendingIntent.FLAG_IMMUTABLE,
                )
            appWidgetManager.requestPinAppWidget(myProvider, null, successCallback)
        }
    }
}
