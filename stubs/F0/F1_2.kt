// material3's Slider (with thumb and track) under its renamed holder (F0.F1_2.a), called in
// compiled form: null colours and interaction source are the defaults.
package F0

import I0.call
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderColors
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

object F1_2 {
    @OptIn(ExperimentalMaterial3Api::class)
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun a(
        value: Float, onValueChange: (Any?) -> Unit, modifier: Modifier, enabled: Boolean, onValueChangeFinished: (() -> Unit)?,
        colors: SliderColors?, interactionSource: MutableInteractionSource?, steps: Int, thumb: Any, track: Any,
        valueRange: ClosedFloatingPointRange<Float>, composer: Composer, changed: Int, changed1: Int,
    ) = call(composer) {
        Slider(
            value, onValueChange, modifier, enabled, onValueChangeFinished, colors ?: SliderDefaults.colors(),
            interactionSource ?: remember { MutableInteractionSource() }, steps,
            thumb.lambda(), track.lambda(), valueRange,
        )
    }

    /** A composable lambda unchecked (an `as` cast would check its arity, and a ComposableLambda counts as Function2). */
    @Suppress("UNCHECKED_CAST")
    private fun <T> Any.lambda(): T = this as T
}
