package com.pridatra.flash.ui.activity.nav

import runtime.*
import runtime.ComposeScope
import runtime.ComposeScopeImpl
import navigation.NavEntry
import animation.AnimatedScope

class SelectScreenContentLambda(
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
     * Content runs unless the low two bits of changed equal 2 and the composer can skip.
     */
    override fun invoke(
        composer: ComposeScope,
        changed: Int,
    ) {
        // Skip only when the changed flags allow it and the composer can skip
        if (changed and 3 != 2 || !(composer as ComposeScopeImpl).canSkip()) {
            // Passes 0 as changed, so the inner content gets no skip hints and has to decide for
            // itself. The cast throws if the composer is not a ComposeScopeImpl.
            content.invoke(composable, entry, composer, 0)
        } else {
            (composer as ComposeScopeImpl).skipGroup()
        }
    }
}
