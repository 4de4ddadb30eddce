/*
 * Builds slide-and-fade and plain fade transitions as named top-level functions. Each takes the
 * transition scope but does not use it. The offset helpers turn the container's full width into a
 * start or end position.
 */
package com.pridatra.flash.ui.activity.nav

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.navigation.NavBackStackEntry

// MainNavigation's transitions as the functions its compiled lambdas (NavActions) call: forward
// slides in from the right and out to the left, back the other way; the splash and the alternate
// language and select screens fade.

fun negateInt(width: Int) = -width
/**
 * Like negateInt, it maps a full width w to -w, one width past the left edge: for 1080 px, -1080.
 */
fun negateIntArgument(width: Int) = -width
/**
 * Maps the width to itself, one width past the right edge: 1080 px starts or ends at x = 1080.
 */
fun identityInt(width: Int) = width

/**
 * Forward enter: the content starts one width to the right and slides to 0 while fading in; + runs
 * both at once.
 */
fun getEnterSpecForAnimation(scope: AnimatedContentTransitionScope<NavBackStackEntry>) = slideInHorizontally(initialOffsetX = ::identityInt) + fadeIn()
/**
 * Forward exit: the old screen slides one width to the left while fading out, opposite to the
 * enter above.
 */
fun getExitSpecForAnimation(scope: AnimatedContentTransitionScope<NavBackStackEntry>) = slideOutHorizontally(targetOffsetX = ::negateInt) + fadeOut()
/**
 * Back exit: the leaving screen slides right, mirroring the forward enter.
 */
fun getPopExitSpec(scope: AnimatedContentTransitionScope<NavBackStackEntry>) = slideOutHorizontally(targetOffsetX = ::identityInt) + fadeOut()
/**
 * The settings variants delegate to the default specs, so settings screens animate like the rest.
 */
fun getEnterSpecSettings(scope: AnimatedContentTransitionScope<NavBackStackEntry>) = getEnterSpecForAnimation(scope)
fun getExitSpecForSettings(scope: AnimatedContentTransitionScope<NavBackStackEntry>) = getExitSpecForAnimation(scope)
fun getPopExitSpecSettings(scope: AnimatedContentTransitionScope<NavBackStackEntry>) = getPopExitSpec(scope)
/**
 * The splash uses fades only, with no slide.
 */
fun getEnterSpecSplash(scope: AnimatedContentTransitionScope<NavBackStackEntry>) = fadeIn()
fun getExitSpecSplash(scope: AnimatedContentTransitionScope<NavBackStackEntry>) = fadeOut()
fun getEnterSpecLanguage(scope: AnimatedContentTransitionScope<NavBackStackEntry>) = fadeIn()
fun getPopEnterSpecLanguage(scope: AnimatedContentTransitionScope<NavBackStackEntry>) = fadeIn()
fun getPopEnterSpecSelect(scope: AnimatedContentTransitionScope<NavBackStackEntry>) = fadeIn()
fun getExitSpecSelectAlt(scope: AnimatedContentTransitionScope<NavBackStackEntry>) = fadeOut()
