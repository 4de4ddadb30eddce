package com.pridatra.flash.ui.activity.nav

import app.ui2.NavigationContent
import transition.ContentScope
import routing.NavEntry
import routing.NavigationHost
import androidx.compose.runtime.Composable

/**
 * Renders the back-button navigation content; ignores route arguments and the back stack entry.
 */
class NavDestination19(
    private val navController: NavigationHost
) {
    @Composable

    operator fun invoke(scope: ContentScope, backStackEntry: NavEntry) {
                NavigationContent(navController)

    }
}
