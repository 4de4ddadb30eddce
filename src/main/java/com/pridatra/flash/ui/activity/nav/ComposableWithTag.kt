/*
 * Registers type-safe navigation destinations whose content can read its screen's name.
 * composableWithTag passes the route type, the argument type map and four transitions straight to
 * composable<T>. It wraps the content in a CompositionLocalProvider, so anything composed inside
 * can read LocalScreenName. The pop transitions default to the given enter and exit ones, so a
 * destination given only those two animates the same way going back.
 */
package com.pridatra.flash.ui.activity.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavType
import androidx.navigation.compose.composable
import app.ui.locals.LocalScreenName
import kotlin.reflect.KType

/**
 * A destination of type [T] whose content is composed with T's simple class name provided as the
 * screen tag ([LocalScreenName]). Transitions left null fall back to the NavHost's.
 */
inline fun <reified T : Any> NavGraphBuilder.composableWithTag(
    typeMap: Map<KType, @JvmSuppressWildcards NavType<*>> = emptyMap(),
    noinline enterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = null,
    noinline exitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = null,
    noinline popEnterTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition?)? = enterTransition,
    noinline popExitTransition: (AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition?)? = exitTransition,
    noinline content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
) {
    // Being inline with a reified T is what lets T reach both composable<T> and T::class here, at
    // each call site.
    composable<T>(
        typeMap = typeMap,
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = popEnterTransition,
        popExitTransition = popExitTransition,
    ) { entry ->
        CompositionLocalProvider(LocalScreenName provides T::class.java.simpleName) {
            // The entry is passed on unchanged, so content still reads its route arguments from
            // it.
            content(entry)
        }
    }
}
