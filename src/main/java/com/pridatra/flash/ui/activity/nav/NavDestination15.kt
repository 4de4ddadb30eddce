/*
 * Renders the user navigation content for its destination, forwarding the NavHostController
 * supplied when the class was built.
 */
package com.pridatra.flash.ui.activity.nav

import user.UserNavigation
import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

class NavDestination15(
    private val navController: NavHostController
) {
    @Composable

    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
            // The controller is passed through as-is; no route arguments or view model are
            // involved here.
            UserNavigation.show(navController)

    }
}
