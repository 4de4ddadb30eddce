// Renamed name of androidx.core's NotificationManagerCompat.getEnabledListenerPackages, handed on.
package notify

import android.content.Context
import androidx.core.app.NotificationManagerCompat

object NotificationAccess {
    fun enabledListenerPackages(context: Context): Set<String> = NotificationManagerCompat.getEnabledListenerPackages(context)
}
