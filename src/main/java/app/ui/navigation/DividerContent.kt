/*
 * Draws a fixed 14-unit square box with the THUMB_TINT background in the ROUND shape, as a
 * three-argument composable slot; the SliderSlotState argument is only cast.
 */
package app.ui.navigation

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.SizeKt
import app.color.ColorValues
import composition.UiComposer
import composition.UiComposerImpl
import lambdas.Lambda3
import layout.BoxLayouts
import material.SliderSlotState
import shapes.Shapes
import ui.EmptyModifier

object DividerContent : Lambda3 {

    override fun invoke(o: Any?, o1: Any?, o2: Any?): Any? {
        val state = o as SliderSlotState
        val composer = o1 as UiComposer
        val intValue = (o2 as Number).toInt()
        // The draw is skipped only when the flag's 0x11 bits equal 16 and the composer allows it:
        // flag 16 gives 16 and may skip, while flag 17 gives 17 and always draws.
        if ((intValue and 0x11) == 16 && (composer as UiComposerImpl).canSkip()) {
            composer.skipToGroupEnd()
        } else {
            BoxLayouts.box(BackgroundKt.background(SizeKt.size(EmptyModifier.INSTANCE, 14f), ColorValues.THUMB_TINT,
                Shapes.ROUND), composer, 0)
        }
        return Unit
    }

}
