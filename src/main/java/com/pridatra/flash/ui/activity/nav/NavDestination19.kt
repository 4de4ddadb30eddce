/*
 * Renders NavigationContent for its navigation destination, forwarding the NavHostController this
 * class was constructed with.
 */
package com.pridatra.flash.ui.activity.nav

import app.ui.NavigationContent
import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

class NavDestination19(
    private val navController: NavHostController
) {
    @Composable

    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
                // Nothing from the back-stack entry is read; the content gets only the controller.
                NavigationContent(navController)

    }
}
