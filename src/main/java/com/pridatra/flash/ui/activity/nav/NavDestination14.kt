/*
 * Renders the language selection content for its navigation destination, handing over the
 * NavHostController supplied at construction.
 */
package com.pridatra.flash.ui.activity.nav

import language.LanguageSelection
import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

class NavDestination14(
    private val navController: NavHostController
) {
    @Composable

    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
            // The controller is the only input; the back-stack entry's arguments are not decoded
            // for this destination.
            LanguageSelection.show(navController)

    }
}
