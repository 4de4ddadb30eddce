package com.pridatra.flash.ui.activity.nav

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import animation.TransitionScope

// MainNavigation's transitions as the functions its compiled lambdas (NavActions) call: forward
// slides in from the right and out to the left, back the other way; the splash and the alternate
// language and select screens fade.

fun negateInt(width: Int) = -width
fun negateIntArgument(width: Int) = -width
fun identityInt(width: Int) = width

fun getEnterSpecForAnimation(scope: TransitionScope) = slideInHorizontally(initialOffsetX = ::identityInt) + fadeIn()
fun getExitSpecForAnimation(scope: TransitionScope) = slideOutHorizontally(targetOffsetX = ::negateInt) + fadeOut()
fun getPopExitSpec(scope: TransitionScope) = slideOutHorizontally(targetOffsetX = ::identityInt) + fadeOut()
fun getEnterSpecSettings(scope: TransitionScope) = getEnterSpecForAnimation(scope)
fun getExitSpecForSettings(scope: TransitionScope) = getExitSpecForAnimation(scope)
fun getPopExitSpecSettings(scope: TransitionScope) = getPopExitSpec(scope)
fun getEnterSpecSplash(scope: TransitionScope) = fadeIn()
fun getExitSpecSplash(scope: TransitionScope) = fadeOut()
fun getEnterSpecLanguage(scope: TransitionScope) = fadeIn()
fun getPopEnterSpecLanguage(scope: TransitionScope) = fadeIn()
fun getPopEnterSpecSelect(scope: TransitionScope) = fadeIn()
fun getExitSpecSelectAlt(scope: TransitionScope) = fadeOut()
