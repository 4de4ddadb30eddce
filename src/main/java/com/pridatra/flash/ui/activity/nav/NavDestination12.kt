/*
 * Renders the onboarding content for its navigation destination, forwarding the NavHostController
 * it was constructed with.
 */
package com.pridatra.flash.ui.activity.nav

import app.onboarding.OnboardingDestination
import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

class NavDestination12(
    private val navController: NavHostController
) {
    @Composable

    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
            // Only the controller is forwarded here; no route arguments are decoded, unlike
            // NavDestination11.
            OnboardingDestination(navController)

    }
}
