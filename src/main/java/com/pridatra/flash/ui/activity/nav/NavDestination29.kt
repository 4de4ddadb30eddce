/*
 * Renders the favorite navigation content for its destination, forwarding the NavHostController
 * supplied at construction.
 */
package com.pridatra.flash.ui.activity.nav

import saved.FavoriteNavigation
import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

class NavDestination29(
    private val navController: NavHostController
) {
    @Composable

    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
            // The controller is the only value passed; the back-stack entry's arguments are not
            // decoded here.
            FavoriteNavigation.show(navController)


    }
}
