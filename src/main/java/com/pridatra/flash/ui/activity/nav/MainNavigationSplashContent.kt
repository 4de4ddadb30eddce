/*
 * Adapts SplashScreen to the untyped four-argument Function4 shape used for navigation content,
 * keeping the NavHostController it is built with.
 */
package com.pridatra.flash.ui.activity.nav

import androidx.compose.runtime.Composer
import splash.SplashScreen
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.compose.animation.AnimatedContentScope

/**
 * Navigation content that shows [SplashScreen] for the nav controller.
 */
internal class MainNavigationSplashContent(
    private val navController: NavHostController,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(composable: Any?, entry: Any?, scope: Any?, changed: Any?): Any? {
        // The casts require an AnimatedContentScope, a NavBackStackEntry, a Composer and a Number;
        // anything else throws, and only the controller and composer go on to SplashScreen.
        invoke(composable as AnimatedContentScope, entry as NavBackStackEntry, scope as Composer, (changed as Number).toInt())
        return Unit
    }

    @Suppress("UNUSED_PARAMETER")
    fun invoke(composable: AnimatedContentScope, entry: NavBackStackEntry, scope: Composer, changed: Int) {
        SplashScreen(navController, scope, 0)
    }
}
