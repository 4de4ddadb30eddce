/*
 * Wraps a screen's content function in another function of the same four-argument shape. Each call
 * pairs ScreenLocals.screenTag with the destination's simple class name and hands that pair to
 * LocalProviders.provide, along with a remembered HomeScreenContentLambda. The content runs only
 * through that lambda, which binds the scope and entry of the current call.
 */
package com.pridatra.flash.ui.activity.nav

import androidx.compose.runtime.Composer
import runtime.LocalProviders
import lambdas.ComposableLambdas
import locals.ScreenLocals
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry

class HomeScreenContent(
    private val content: Function4<@ParameterName(name = "composable") AnimatedContentScope, @ParameterName(
        name = "entry"
    ) NavBackStackEntry, @ParameterName(
        name = "composer"
    ) Composer, @ParameterName(name = "changed") Int, Unit>
) : Function4<@ParameterName(name = "composable") AnimatedContentScope, @ParameterName(name = "entry") NavBackStackEntry, @ParameterName(
    name = "composer"
) Composer, @ParameterName(name = "changed") Int, Unit> {
    override fun invoke(
        composable: AnimatedContentScope,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int,
    ) {
        // The tag is the Java simple name of the nested class, so Dest.HomeScreen yields
        // "HomeScreen" without the Dest prefix.
        LocalProviders.provide(
            ScreenLocals.screenTag.provides(Dest.HomeScreen::class.java.simpleName),
            ComposableLambdas.remember(
                1909514841,
                HomeScreenContentLambda(content, composable, entry),
                composer
            ),
            composer,
            56
        )
    }
}
