package com.pridatra.flash.ui.activity.nav

import app.onboarding.OnboardingDestination
import transition.ContentScope
import routing.NavEntry
import routing.NavigationHost
import androidx.compose.runtime.Composable

/**
 * Renders onboarding; takes no route arguments and ignores the back stack entry.
 */
class NavDestination12(
    private val navController: NavigationHost
) {
    @Composable

    operator fun invoke(scope: ContentScope, backStackEntry: NavEntry) {
            OnboardingDestination(navController)

    }
}
