package com.pridatra.flash.ui.activity.nav

import language.LanguageSelection
import transition.ContentScope
import routing.NavEntry
import routing.NavigationHost
import androidx.compose.runtime.Composable

/**
 * Renders language selection; takes no route arguments and ignores the back stack entry.
 */
class NavDestination14(
    private val navController: NavigationHost
) {
    @Composable

    operator fun invoke(scope: ContentScope, backStackEntry: NavEntry) {
            LanguageSelection.show(navController)

    }
}
