/*
 * Renders the home navigation content for its destination, forwarding the NavHostController
 * supplied at construction.
 */
package com.pridatra.flash.ui.activity.nav

import home.HomeNavigation
import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

class NavDestination20(
    private val navController: NavHostController
) {
    @Composable

    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
            // The controller is the single argument; no route data or view model is resolved for
            // this destination.
            HomeNavigation.show(navController)

    }
}
