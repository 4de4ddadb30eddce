/*
 * Draws a horizontal progress track as a composable slot. A full-width box holds a filled bar,
 * whose width fraction comes from a remembered derived state, and a second bar for the remainder.
 * The derived state wraps a ProgressState built from the three constructor values and is rebuilt
 * only when one of them changes. The group and node calls on UiComposerImpl must stay balanced:
 * both startGroup calls and the startReusableNode are closed by the endGroup calls in reverse
 * order.
 */
package app.ui.navigation

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.SizeKt
import composition.ComposerMarkers
import composition.CompositionUtils
import composition.UiComposer
import composition.UiComposerImpl
import composition.ValueState
import lambdas.Lambda3
import layout.BoxLayouts
import material.SliderSlotState
import modifiers.ModifierSupport
import node.NodeSetters
import shapes.Shapes
import support.CompositionHelpers
import theme.AppColors
import ui.Alignments
import ui.EmptyModifier

class ProgressContent(
    val startValue: Float,
    val endValue: Float,
    val centerValue: Float
) : Lambda3 {

    override fun invoke(o1: Any?, o2: Any?, o3: Any?): Any? {
        val sliderState = o1 as SliderSlotState
        val composer = o2 as UiComposer
        val intValue = (o3 as Number).toInt()
        // The whole body is skipped when the flag's 0x11 bits equal 16 and the composer allows
        // skipping; otherwise everything below is recomposed.
        if ((intValue and 0x11) == 16 && (composer as UiComposerImpl).canSkip()) {
            composer.skipToGroupEnd()
        } else {
            val impl = composer as UiComposerImpl
            impl.startGroup(-1235712730)
            val start = startValue
            // Each value is checked for change, so a new endValue or centerValue also rebuilds the
            // remembered state.
            val changed = impl.changedFloat(start) or impl.changedFloat(endValue) or impl.changedFloat(centerValue)
            var value = impl.rememberedValue()
            // The state is rebuilt when a value changes or nothing is remembered yet.
            if (changed || value === ComposerMarkers.EMPTY) {
                value = CompositionUtils.deriveState(ProgressState(start, endValue, centerValue))
                impl.updateRememberedValue(value)
            }
            val state = value as ValueState
            // Closes the group opened for the remembered state before the box group starts.
            impl.endGroup(false)
            val d2 = EmptyModifier.INSTANCE
            val fill = SizeKt.fillMaxWidth(d2, 1.0f)
            impl.startGroup(2114825275)
            val measurePolicy = BoxLayouts.boxPolicy(Alignments.BOX_DEFAULT, false)
            val keyHash = impl.compoundKeyHash
            val localMap = impl.currentLocalValues()
            val materialized = ModifierSupport.materialize(impl, fill)
            val factory = NodeSetters.CONSTRUCTOR
            // Emit the box node, creating it when inserting and reusing it otherwise
            impl.startReusableNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            CompositionUtils.applyUpdate(impl, measurePolicy, NodeSetters.SET_MEASURE_POLICY)
            CompositionUtils.applyUpdate(impl, localMap, NodeSetters.SET_LOCAL_MAP)
            val keyHashSetter = NodeSetters.SET_KEY_HASH
            // The key hash is written only when the node is new or the remembered value differs
            // from the current compound key hash.
            if (impl.inserting || impl.rememberedValue() != keyHash) {
                CompositionHelpers.applyKeyHash(keyHash, impl, keyHash, keyHashSetter)
            }
            CompositionUtils.applyUpdate(impl, materialized, NodeSetters.SET_MODIFIER)
            val scope = BoxScopeInstance.INSTANCE
            // With a state value of 0.3, the filled bar takes 30 percent of the width at
            // FILLED_ALIGN and the rest bar takes 70 percent at REMAINING_ALIGN, both 8 high with
            // round corners.
            val filled = SizeKt.fillMaxWidth(scope.align(d2, Alignments.FILLED_ALIGN),
                (state.value as Number).toFloat())
            val f1 = 8f
            val filledBar = SizeKt.height(filled, f1)
            val trackFill = AppColors.TRACK_FILL
            val round = Shapes.ROUND
            BoxLayouts.box(BackgroundKt.backgroundBrush(filledBar, trackFill, round, 0.0f, 4), impl, 0)
            BoxLayouts.box(BackgroundKt.background(SizeKt.height(SizeKt.fillMaxWidth(scope.align(d2,
                Alignments.REMAINING_ALIGN), 1.0f - (state.value as Number).toFloat()), f1), AppColors.TRACK_REST,
                round), impl, 0)
            // endGroup(true) closes the reusable node, and the following endGroup(false) closes
            // the box group opened before it.
            impl.endGroup(true)
            impl.endGroup(false)
        }
        return Unit
    }

}
