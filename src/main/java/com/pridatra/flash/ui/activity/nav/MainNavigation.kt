/*
 * Builds the app's main navigation host. MainNavigation creates one NavController, sets default
 * slide-and-fade transitions, and starts at Dest.SplashScreen, passing graph building to
 * invokeMainNavigation. invokeMainNavigation registers each Dest type with composableWithTag. In
 * most of these destinations, a handler built from navController is adapted by compiled or
 * unchecked to the Function4 shape a screen wrapper takes, then invoked with the current composer.
 * sharedViewModel lets screens in one nested graph get their ViewModel from the parent graph's
 * back stack entry, so they share a single instance.
 */
package com.pridatra.flash.ui.activity.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.ViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import com.pridatra.flash.domain.model.Photo
import com.pridatra.flash.ui.activity.nav.type.CustomNavType
import kotlin.reflect.typeOf

@Composable
fun MainNavigation(modifier: Modifier = Modifier) {
    // rememberNavController keeps the same controller across recompositions, and every destination
    // below navigates on this one back stack.
    val navController = rememberNavController()

    // Forward navigation brings the new screen in from the right: the offset equals the full
    // width, so at 1080 px wide it starts at x=1080 and slides to 0 while fading in.
    val enterSpecNavHost: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = {
        slideInHorizontally(initialOffsetX = { it }) + fadeIn()
    }

    // The screen being left slides out by minus its width, to the left, so it moves the same way
    // as the incoming one.
    val exitSpecForAnimation: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition =
        {
            slideOutHorizontally(targetOffsetX = { -it }) + fadeOut()
        }

    // Going back reverses the forward motion: the revealed screen returns from the left (-width).
    val popEnterSpec: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = {
        slideInHorizontally(initialOffsetX = { -it }) + fadeIn()
    }

    // The popped screen leaves to the right (+width), which undoes its entry.
    val popExitSpec: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = {
        slideOutHorizontally(targetOffsetX = { it }) + fadeOut()
    }

    // These four specs are the defaults. Splash, LanguageAlter and SelectAlt pass fade-only
    // transitions to composableWithTag instead.
    NavHost(
        navController = navController,
        startDestination = Dest.SplashScreen,
        modifier = modifier,
        enterTransition = enterSpecNavHost,
        exitTransition = exitSpecForAnimation,
        popEnterTransition = popEnterSpec,
        popExitTransition = popExitSpec,
        builder = { invokeMainNavigation(navController, this) }
    )
}

/** The destinations of [MainNavigation]'s graph, added to [builder], shown for [navController]. */
fun invokeMainNavigation(navController: NavHostController, builder: NavGraphBuilder) = with(builder) {
    composableWithTag<Dest.SplashScreen>(
        enterTransition = { fadeIn() },
        exitTransition = { fadeOut() },
        popEnterTransition = { fadeIn() },
        popExitTransition = { fadeOut() }
    ) {
        // invoke receives the AnimatedContentScope (this), the back stack entry (it),
        // currentComposer and 0, matching the Function4 shape that compiled produces.
        MainNavigationSplashDestination(MainNavigationSplashContent(navController)).invoke(this, it, currentComposer, 0)
    }
    composableWithTag<Dest.LanguageScreen> {
        LanguageScreenContent(compiled(MainNavigationLanguageContent(navController))).invoke(this, it, currentComposer, 0)
    }
    composableWithTag<Dest.LanguageAlterScreen>(
        enterTransition = { fadeIn() },
        exitTransition = { fadeOut() },
        popEnterTransition = { fadeIn() },
        popExitTransition = { fadeOut() }
    ) {
        LanguageAlterScreenContent(compiled { NavDestination11(navController)(this, it) }).invoke(this, it, currentComposer, 0)
    }
    composableWithTag<Dest.OnboardScreen> {
        OnboardScreenContent(compiled { NavDestination12(navController)(this, it) }).invoke(this, it, currentComposer, 0)
    }

    composableWithTag<Dest.HomeScreen> {
        HomeScreenContent(compiled { NavDestination13(navController)(this, it) }).invoke(this, it, currentComposer, 0)
    }
    composableWithTag<Dest.LanguageSettingScreen> {
        LanguageSettingScreenContent(compiled { NavDestination14(navController)(this, it) }).invoke(this, it, currentComposer, 0)
    }
    composableWithTag<Dest.SettingScreen> {
        SettingScreenContent(compiled { NavDestination15(navController)(this, it) }).invoke(this, it, currentComposer, 0)
    }
    // Camera and ImageList run their handler directly inside the destination's content, without a
    // screen wrapper or a compiled conversion.
    composableWithTag<Dest.CameraScreen> {
        NavDestination16(navController)(this, it)
    }
    composableWithTag<Dest.ImageListScreen> {
        NavDestination17(navController)(this, it)
    }
    // Photo is not a built-in navigation argument type, so a Photo argument in this route needs a
    // typeMap entry. CustomNavType builds that entry from Photo's kotlinx serializer.
    composableWithTag<Dest.ImageViewScreen>(
        typeMap = mapOf(
            typeOf<Photo>() to CustomNavType(Photo::class, Photo.serializer())
        )
    ) {
        // The outer unchecked call adapts the Function4 to whatever parameter type the wrapper
        // declares, and the compiler does not check that cast.
        MainNavigationImageViewDestination(unchecked(compiled { NavDestination18(navController)(this, it) })).invoke(this, it, currentComposer, 0)
    }
    composableWithTag<Dest.ScreenColorScreen> {
        MainNavigationScreenColorDestination(unchecked(compiled { NavDestination19(navController)(this, it) })).invoke(this, it, currentComposer, 0)
    }
    composableWithTag<Dest.AdvanceSettingScreen> {
        MainNavigationAdvanceSettingDestination(unchecked(compiled { NavDestination20(navController)(this, it) })).invoke(this, it, currentComposer, 0)
    }
    composableWithTag<Dest.SelectApplicationScreen> {
        MainNavigationSelectApplicationDestination(unchecked(compiled { NavDestination21(navController)(this, it) })).invoke(this, it, currentComposer, 0)
    }
    composableWithTag<Dest.UninstallExploreScreen> {
        MainNavigationUninstallExploreDestination(unchecked(compiled { NavDestination22(navController)(this, it) })).invoke(this, it, currentComposer, 0)
    }
    composableWithTag<Dest.UninstallVoteScreen> {
        MainNavigationUninstallVoteDestination(unchecked(compiled { NavDestination23(navController)(this, it) })).invoke(this, it, currentComposer, 0)
    }
    composableWithTag<Dest.SelectScreen> {
        SelectScreenContent(compiled { NavDestination24(navController)(this, it) }).invoke(this, it, currentComposer, 0)
    }
    composableWithTag<Dest.SelectAltScreen>(
        enterTransition = { fadeIn() },
        exitTransition = { fadeOut() },
        popEnterTransition = { fadeIn() },
        popExitTransition = { fadeOut() }
    ) {
        SelectAltScreenContent(compiled { NavDestination29(navController)(this, it) }).invoke(this, it, currentComposer, 0)
    }
}

/** A destination's body in the compiled form that the screen wrappers (*ScreenContent) take. */
private fun compiled(content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit) =
    unchecked<Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>>(content)

/**
 * Both compiled overloads take function types that end up as the same JVM parameter type, so this
 * one needs its own JVM name to sit beside the other.
 */
@JvmName("compiledBody")
private fun compiled(content: Function4<Any?, Any?, Any?, Any?, Any?>) =
    unchecked<Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit>>(content)

// Not `as`: a composable lambda is a ComposableLambda, whose arity `as` would take to be 2.
@Suppress("UNCHECKED_CAST")
private fun <T> unchecked(value: Any): T = value as T

// Scopes the ViewModel to the parent navigation graph, or to the current owner when there is none.
@Composable
inline fun <reified T : ViewModel> NavBackStackEntry.sharedViewModel(navController: NavController): T {
    // When the destination has no parent route, the elvis operator returns early and never looks
    // up a graph entry.
    val navGraphRoute = destination.parent?.route ?: return viewModel()
    // The lookup is remembered per entry, so it runs once rather than on each recomposition.
    // getBackStackEntry throws IllegalArgumentException if the route is not on the back stack.
    val parentEntry = remember(this) {
        navController.getBackStackEntry(navGraphRoute)
    }
    // With the parent entry as the ViewModelStoreOwner, every destination in that graph gets the
    // same instance for as long as the parent entry stays on the back stack.
    return viewModel(parentEntry)
}
