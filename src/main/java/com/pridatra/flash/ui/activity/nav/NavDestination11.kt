/*
 * Shows the language settings screen for a back-stack entry, first rebuilding the
 * Dest.LanguageAlterScreen route from the entry's arguments and passing its code on with the
 * controller.
 */
package com.pridatra.flash.ui.activity.nav

import android.os.Bundle
import app.language.LanguageSettingsScreen
import route.RouteArgs
import androidx.compose.runtime.Composable
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController

class NavDestination11(
    private val navController: NavHostController
) {
    @Composable

    operator fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        // Null entry arguments fall back to an empty Bundle, and the destination's declared
        // arguments go in as a map of argument name to NavType.
        val screen =  RouteArgs.decode<Dest.LanguageAlterScreen>(
            Dest.LanguageAlterScreen.serializer(),
            backStackEntry.arguments ?: Bundle(),
            backStackEntry.destination.arguments.toMap().mapValues { it.value.type }
        )
            LanguageSettingsScreen(
                navController, screen.code
            )

    }
}
