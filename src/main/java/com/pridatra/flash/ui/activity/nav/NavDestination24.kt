/*
 * Renders the history navigation content for its destination, forwarding the NavHostController
 * supplied at construction.
 */
package com.pridatra.flash.ui.activity.nav

import saved.HistoryNavigation
import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

class NavDestination24(
    private val navController: NavHostController
) {
    @Composable

    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
            // Only the controller is forwarded; no route arguments or view model are resolved for
            // this destination.
            HistoryNavigation.show(navController)

    }
}
