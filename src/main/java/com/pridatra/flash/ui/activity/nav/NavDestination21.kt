/*
 * Renders the search navigation content for its destination, forwarding the NavHostController
 * supplied at construction.
 */
package com.pridatra.flash.ui.activity.nav

import search.SearchNavigation
import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

class NavDestination21(
    private val navController: NavHostController
) {
    @Composable

    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
            // Only the controller is handed over; the entry's arguments are not decoded for this
            // destination.
            SearchNavigation.show(navController)

    }
}
