package app.service

import android.content.ComponentName
import android.content.Context
import android.service.notification.NotificationListenerService
import com.pridatra.flash.device.service.NLService

/** Work on a context: kind 8 asks the system to bind the app's notification listener again. */
class ContextTask(private val context: Context, private val kind: Int) : () -> Unit {
    /**
     * The system does the rebind later; this call only asks for it, for the listener component
     * named below.
     */
    override fun invoke() {
        NotificationListenerService.requestRebind(ComponentName(context, NLService::class.java))
    }
}
