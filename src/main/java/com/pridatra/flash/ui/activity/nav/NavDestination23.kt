/*
 * Renders SettingsNavigation for its navigation destination, forwarding the NavHostController held
 * since construction.
 */
package com.pridatra.flash.ui.activity.nav

import app.navigation.SettingsNavigation
import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

class NavDestination23(
    private val navController: NavHostController
) {
    @Composable

    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
            // The controller is passed through unchanged; nothing is decoded from the back-stack
            // entry.
            SettingsNavigation(navController)

    }
}
