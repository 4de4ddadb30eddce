package com.pridatra.flash.ui.activity.nav

import saved.HistoryNavigation
import transition.ContentScope
import routing.NavEntry
import routing.NavigationHost
import androidx.compose.runtime.Composable

/**
 * Renders history; takes no route arguments and ignores the back stack entry.
 */
class NavDestination24(
    private val navController: NavigationHost
) {
    @Composable

    operator fun invoke(scope: ContentScope, backStackEntry: NavEntry) {
            HistoryNavigation.show(navController)

    }
}
