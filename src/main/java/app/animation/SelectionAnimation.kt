/*
 * Animates toward a target selection, choosing between two paths by whether the target is already
 * current. A different target is applied through AnimationRunner with a TypeRenderer, and only
 * when the state has an anchor. A target that is already selected instead eases its remaining
 * progress fraction back to 0.
 */
package app.animation

import app.item.ItemKey
import app.motion.AnimationRunner
import app.motion.Animations
import app.motion.Clock
import app.motion.SelectionState
import app.motion.TypeRenderer
import kotlinx.coroutines.CoroutineScope

/**
 * Animates the selection of an Item
 */

class SelectionAnimation(
    private val state: SelectionState,
    private val target: ItemKey,
    private val clock: Clock,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        if (state.current.value != target) {
            // need to jump to the new selection
            state.anchor?.let { anchor ->
                AnimationRunner.run(
                    animator = state.animator,
                    renderer = TypeRenderer(
                        throttler = null,
                        target = target,
                        milestones = null,
                        selectionState = state,
                        anchor = anchor
                    )
                )
            }
        } else {
            // need to animate the property to 0 from the residual
            Animations.animateFloat(
                from = state.progress.fraction(),
                to = 0f,
                animation = Animations.tween((state.progress.fraction() * (clock.time.value / 1_000_000L)).toInt()),
                callback = update(scope, state, target, 0)
            )
        }
    }
}
