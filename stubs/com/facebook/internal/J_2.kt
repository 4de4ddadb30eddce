// R8's merged static holder com.facebook.internal.J_2 (nothing of Facebook in it): Compose's Size,
// androidx.core's NotificationManagerCompat.areNotificationsEnabled, Navigation's navOptions and
// Hilt's activity view-model factory (the activity's default one here).
package com.facebook.internal

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.compose.ui.geometry.Size
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavOptions
import androidx.navigation.navOptions

object J_2 {
    /** Whether the user lets the app post notifications. */
    fun I(context: Context): Boolean = NotificationManagerCompat.from(context).areNotificationsEnabled()

    /** Size(width, height) */
    fun f(width: Float, height: Float) = Size(width, height)

    /** navOptions(block) */
    fun l0(block: Function1<Any?, Any?>): NavOptions = navOptions { block(this) }

    /** HiltViewModelFactory(activity): the activity's default factory (the app component's). */
    fun x(activity: ComponentActivity): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
