package com.pridatra.flash.ui.activity.nav

import runtime.*
import androidx.compose.runtime.Composer
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry

class SelectScreenContentLambda(
    private val content: Function4<@ParameterName(name = "composable") AnimatedContentScope, @ParameterName(
        name = "entry"
    ) NavBackStackEntry, @ParameterName(
        name = "composer"
    ) Composer, @ParameterName(name = "changed") Int, Unit>,
    private val composable: AnimatedContentScope,
    private val entry: NavBackStackEntry,
) : Function2<@ParameterName(
    name = "composer"
) Composer, @ParameterName(name = "changed") Int, Unit> {

    /**
     * Content runs unless the low two bits of changed equal 2 and the composer can skip.
     */
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // Skip only when the changed flags allow it and the composer can skip
        if (changed and 3 != 2 || !composer.skipping) {
            // Passes 0 as changed, so the inner content gets no skip hints and has to decide for
            // itself.
            content.invoke(composable, entry, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
