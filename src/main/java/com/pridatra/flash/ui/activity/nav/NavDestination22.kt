package com.pridatra.flash.ui.activity.nav

import app.navigation.AppNavigation
import transition.ContentScope
import routing.NavEntry
import routing.NavigationHost
import androidx.compose.runtime.Composable

/**
 * Renders app navigation content; ignores route arguments and the back stack entry.
 */
class NavDestination22(
    private val navController: NavigationHost
) {
    @Composable

    operator fun invoke(scope: ContentScope, backStackEntry: NavEntry) {
            AppNavigation(navController)

    }
}
