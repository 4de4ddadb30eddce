package com.pridatra.flash.ui.activity.nav

import app.ui.settings.MainScreen
import transition.ContentScope
import routing.NavEntry
import routing.NavigationHost
import androidx.compose.runtime.Composable

/**
 * Renders the main screen; takes no route arguments and ignores the back stack entry.
 */
class NavDestination13(
    private val navController: NavigationHost
) {
    @Composable

    operator fun invoke(scope: ContentScope, backStackEntry: NavEntry) {
            MainScreen(navController)

    }
}
