package com.pridatra.flash.ui.activity.nav

import saved.FavoriteNavigation
import transition.ContentScope
import routing.NavEntry
import routing.NavigationHost
import androidx.compose.runtime.Composable

/**
 * Renders favorites; takes no route arguments and ignores the back stack entry.
 */
class NavDestination29(
    private val navController: NavigationHost
) {
    @Composable

    operator fun invoke(scope: ContentScope, backStackEntry: NavEntry) {
            FavoriteNavigation.show(navController)


    }
}
