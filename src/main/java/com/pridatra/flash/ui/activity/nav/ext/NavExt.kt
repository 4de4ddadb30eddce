package com.pridatra.flash.ui.activity.nav.ext

import androidx.lifecycle.Lifecycle
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController

/**
 * Navigates to [to] from the screen on top, once: a second call while that screen is already
 * leaving (a double tap) does nothing. [popUpTo], when given, leaves the back stack with all above it.
 */
fun NavHostController.safeNavigate(to: Any, popUpTo: Any? = null) {
    // A leaving entry drops below RESUMED, so a second tap during the transition returns here. An
    // empty stack also returns.
    if (currentBackStackEntry?.lifecycle?.currentState != Lifecycle.State.RESUMED) return
    navigate(to) {
        // inclusive removes popUpTo's own entry too.
        if (popUpTo != null) popUpTo(popUpTo) { inclusive = true }
    }
}

/**
 * The extension compiles to the same JVM signature, so without a distinct name the two would
 * clash.
 */
@JvmName("safeNavigateWith")
fun safeNavigate(controller: NavHostController, to: Any, popUpTo: Any? = null) =
    controller.safeNavigate(to, popUpTo)

/** Goes back from [current], only while [current] is the screen on top. */
fun NavHostController.safeBackPress(current: Any) {
    // A press for a screen no longer on top is ignored, so a repeated press cannot pop two
    // screens.
    if (currentDestination?.hasRoute(current::class) == true) popBackStack()
}

@JvmName("safeBackPressWith")
fun safeBackPress(controller: NavHostController, current: Any) = controller.safeBackPress(current)
