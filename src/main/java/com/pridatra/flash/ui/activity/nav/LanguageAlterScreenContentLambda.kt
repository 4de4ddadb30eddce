package com.pridatra.flash.ui.activity.nav

import runtime.*
import androidx.compose.runtime.Composer
import androidx.compose.animation.AnimatedContentScope
import androidx.navigation.NavBackStackEntry

class LanguageAlterScreenContentLambda(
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
     * Because of short-circuiting, skipping is read only when the low two bits of changed equal 2.
     * Otherwise the content always runs.
     */
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        if (changed and 3 != 2 || !composer.skipping) {
            // Calls the content with changed 0, so it gets no skip hints.
            content.invoke(composable, entry, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
