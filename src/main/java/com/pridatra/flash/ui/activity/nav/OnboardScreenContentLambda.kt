package com.pridatra.flash.ui.activity.nav

import runtime.*
import runtime.ComposeScope
import runtime.ComposeScopeImpl
import navigation.NavEntry
import animation.AnimatedScope

class OnboardScreenContentLambda(
    private val content: Function4<@ParameterName(name = "composable") AnimatedScope, @ParameterName(
        name = "entry"
    ) NavEntry, @ParameterName(
        name = "composer"
    ) ComposeScope, @ParameterName(name = "changed") Int, Unit>,
    private val composable: AnimatedScope,
    private val entry: NavEntry,
) : Function2<@ParameterName(
    name = "composer"
) ComposeScope, @ParameterName(name = "changed") Int, Unit> {

    /**
     * Skips only when the low two bits of changed equal 2 and the composer reports it can skip. In
     * every other case the content runs.
     */
    override fun invoke(
        composer: ComposeScope,
        changed: Int,
    ) {
        if (changed and 3 != 2 || !(composer as ComposeScopeImpl).canSkip()) {
            // Calls the content with changed 0, so it gets no skip hints. The composer must be a
            // ComposeScopeImpl or the cast throws.
            content.invoke(composable, entry, composer, 0)
        } else {
            (composer as ComposeScopeImpl).skipGroup()
        }
    }
}
