/*
 * Renders MainScreen for its navigation destination, forwarding the NavHostController given at
 * construction.
 */
package com.pridatra.flash.ui.activity.nav

import app.ui.settings.MainScreen
import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

class NavDestination13(
    private val navController: NavHostController
) {
    @Composable

    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
            // No arguments or view model are resolved; the screen receives just the controller.
            MainScreen(navController)

    }
}
