/*
 * Each call of the wrapper builds the screenTag pairing from Dest.SelectScreen. It passes that
 * pairing to LocalProviders.provide, together with a remembered SelectScreenContentLambda bound to
 * the scope and entry of that call. The wrapped content is reached only through that lambda, never
 * from here directly.
 */
package com.pridatra.flash.ui.activity.nav

import androidx.compose.runtime.Composer
import runtime.LocalProviders
import lambdas.ComposableLambdas
import locals.ScreenLocals
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry

// Provides the screen's tag to the wrapped content through a composition local
class SelectScreenContent(
    private val content: Function4<@ParameterName(name = "composable") AnimatedContentScope, @ParameterName(
        name = "entry"
    ) NavBackStackEntry, @ParameterName(
        name = "composer"
    ) Composer, @ParameterName(name = "changed") Int, Unit>
) : Function4<@ParameterName(name = "composable") AnimatedContentScope, @ParameterName(name = "entry") NavBackStackEntry, @ParameterName(
    name = "composer"
) Composer, @ParameterName(name = "changed") Int, Unit> {

    /**
     * The same composer instance is handed to both the remember call and the provide call.
     */
    override fun invoke(
        composable: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        // simpleName gives "SelectScreen" for Dest.SelectScreen, so the tag never includes the
        // Dest prefix.
        LocalProviders.provide(
            ScreenLocals.screenTag.provides(Dest.SelectScreen::class.java.simpleName),
            ComposableLambdas.remember(
                1909514841,
                SelectScreenContentLambda(content, composable, entry),
                composer
            ),
            composer,
            56
        )
    }
}
