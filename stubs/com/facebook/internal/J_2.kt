// Stand-in: the renamed holder of androidx.core's NotificationManagerCompat.areNotificationsEnabled the compiled code calls.
package com.facebook.internal

import android.content.Context
import androidx.core.app.NotificationManagerCompat

object J_2 {
    /** Whether the user lets the app post notifications. */
    fun I(context: Context): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()
}
