/*
 * Renders AppNavigation for its navigation destination, forwarding the NavHostController held
 * since construction.
 */
package com.pridatra.flash.ui.activity.nav

import app.navigation.AppNavigation
import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

class NavDestination22(
    private val navController: NavHostController
) {
    @Composable

    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
            // No route arguments or view model are prepared here; the content receives just the
            // controller.
            AppNavigation(navController)

    }
}
