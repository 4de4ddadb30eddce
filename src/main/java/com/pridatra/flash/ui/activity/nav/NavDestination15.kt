package com.pridatra.flash.ui.activity.nav

import user.UserNavigation
import transition.ContentScope
import routing.NavEntry
import routing.NavigationHost
import androidx.compose.runtime.Composable

/**
 * Renders the user screen; takes no route arguments and ignores the back stack entry.
 */
class NavDestination15(
    private val navController: NavigationHost
) {
    @Composable

    operator fun invoke(scope: ContentScope, backStackEntry: NavEntry) {
            UserNavigation.show(navController)

    }
}
