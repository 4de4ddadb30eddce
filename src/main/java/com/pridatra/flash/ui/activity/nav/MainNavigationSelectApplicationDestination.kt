/*
 * Wraps a four-argument content function for Dest.SelectApplicationScreen. The untyped Function4
 * override casts its arguments and forwards them to the typed invoke. The typed invoke builds a
 * body closure that captures the animation scope and entry, wraps it with d_2.b, and passes it
 * with navigator.a's result to s_2.a.
 */
package com.pridatra.flash.ui.activity.nav

import androidx.compose.runtime.Composer
import I0.s_2
import I0.*
import Q0.d_2
import tag.navigator
import androidx.navigation.NavBackStackEntry
import androidx.compose.animation.AnimatedContentScope

/**
 * Destination wrapper that provides the Dest.SelectApplicationScreen tag to its content.
 */
class MainNavigationSelectApplicationDestination(
    private val content: Function4<Any?, Any?, Any?, Any?, Any?>,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    @Suppress("UNUSED_PARAMETER")
    fun invoke(composable: AnimatedContentScope, entry: NavBackStackEntry, scope: Composer, changed: Int) {
        val body: (Composer, Int) -> Unit = body@{ innerScope, innerChanged ->
            // Skips the content when nothing changed and the composer allows skipping.
            if ((innerChanged and 3) == 2) {
                if (innerScope.skipping) {
                    innerScope.skipToGroupEnd()
                    return@body
                }
            }
            content.invoke(composable, entry, innerScope, 0)
        }
        // The input to navigator.a is the simple class name, for example "SelectApplicationScreen"
        // for Dest.SelectApplicationScreen, so renaming that class changes what navigator.a
        // receives.
        s_2.a(
            navigator.a(Dest.SelectApplicationScreen::class.java.simpleName),
            d_2.b(1909514841, body, scope),
            scope,
            56,
        )
    }

    override fun invoke(composable: Any?, entry: Any?, scope: Any?, changed: Any?): Any? {
        invoke(composable as AnimatedContentScope, entry as NavBackStackEntry, scope as Composer, (changed as Number).toInt())
        return Unit
    }
}
