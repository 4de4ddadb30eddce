// R8's merged static holder com.facebook.internal.J_2 (nothing of Facebook in it): Compose's Size,
// androidx.core's NotificationManagerCompat.areNotificationsEnabled, and Navigation's navOptions.
package com.facebook.internal

import android.content.Context
import androidx.compose.ui.geometry.Size
import androidx.core.app.NotificationManagerCompat
import androidx.navigation.NavOptions
import androidx.navigation.navOptions

object J_2 {
    /** Whether the user lets the app post notifications. */
    fun I(context: Context): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()

    /** Size(width, height) */
    fun f(width: Float, height: Float) = Size(width, height)

    /** navOptions(block) */
    fun l0(block: Function1<Any?, Any?>): NavOptions = navOptions { block(this) }
}
