package com.pridatra.flash.ui.activity.nav

import app.navigation.SettingsNavigation
import transition.ContentScope
import routing.NavEntry
import routing.NavigationHost
import androidx.compose.runtime.Composable

/**
 * Renders settings navigation content; ignores route arguments and the back stack entry.
 */
class NavDestination23(
    private val navController: NavigationHost
) {
    @Composable

    operator fun invoke(scope: ContentScope, backStackEntry: NavEntry) {
            SettingsNavigation(navController)

    }
}
