package com.pridatra.flash.ui.activity.nav

import home.HomeNavigation
import transition.ContentScope
import routing.NavEntry
import routing.NavigationHost
import androidx.compose.runtime.Composable

/**
 * Renders home; takes no route arguments and ignores the back stack entry.
 */
class NavDestination20(
    private val navController: NavigationHost
) {
    @Composable

    operator fun invoke(scope: ContentScope, backStackEntry: NavEntry) {
            HomeNavigation.show(navController)

    }
}
