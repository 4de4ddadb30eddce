package com.pridatra.flash.ui.activity.nav

import search.SearchNavigation
import transition.ContentScope
import routing.NavEntry
import routing.NavigationHost
import androidx.compose.runtime.Composable

/**
 * Renders search; takes no route arguments and ignores the back stack entry.
 */
class NavDestination21(
    private val navController: NavigationHost
) {
    @Composable

    operator fun invoke(scope: ContentScope, backStackEntry: NavEntry) {
            SearchNavigation.show(navController)

    }
}
