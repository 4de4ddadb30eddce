// androidx.core's NotificationManagerCompat.getEnabledListenerPackages under its renamed holder (v_2.a).
package app.config

import android.content.Context
import androidx.core.app.NotificationManagerCompat

object v_2 {
    fun a(context: Context): Set<String> = NotificationManagerCompat.getEnabledListenerPackages(context)
}
