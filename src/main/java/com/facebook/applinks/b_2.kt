package com.facebook.applinks

import I0.call
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.feature.Type
import app.ui.home.HomeTab
import app.ui.navigation.MappedCallback
import g8.TextStyleFactory.textStyle
import kotlin.math.roundToInt

/** R8's holder of two app composables: the slider row and a tool's content. */
object b_2 {
    /**
     * The app's slider row: [title] and the value in [unit], a slider from [min] to [max] that stops
     * at [steps] values between them; a move gives onChange(value).
     */
    @Composable
    fun f(modifier: Modifier?, title: Int, unit: String, max: Float, min: Float, steps: Int, value: Float, onChange: (Float) -> Unit) {
        // A null modifier falls back to the plain Modifier.
        Column((modifier ?: Modifier).fillMaxWidth()) {
            Row {
                Text(stringResource(title), Modifier.weight(1f), style = textStyle(600, 14))
                // The shown value is rounded, so 12.6 shows as "13 ms".
                Text("${value.roundToInt()} $unit", style = textStyle(600, 14))
            }
            // The casts are unchecked: onChange must really take a Float, or the mismatch fails
            // only when the slider moves. In the slider, steps counts the stops strictly between
            // min and max, and 0 means continuous.
            @Suppress("UNCHECKED_CAST")
            Slider(value, MappedCallback(0, onChange as (Any?) -> Any?) as (Float) -> Unit, valueRange = min..max, steps = steps)
        }
    }

    /** [f] in compiled form, for a value in whole ms. */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun f(
        modifier: Modifier?, title: Int, unit: String, max: Float, min: Float, steps: Int, value: Int,
        onChange: Function1<*, *>, composer: Composer, changed: Int,
    ) = call(composer) { f(modifier, title, unit, max, min, steps, value.toFloat(), onChange as (Float) -> Unit) }

    /** The tool [tool]'s content: its title; a tap hands its feature (Type, as home's onClickUI takes) to [onSelect]. */
    @Suppress("UNUSED_PARAMETER")
    fun d(tool: HomeTab, onSelect: Function1<Any?, Unit>, composer: Composer, changed: Int) = call(composer) {
        // This relies on HomeTab and Type declaring matching entries in the same order. A HomeTab
        // whose ordinal is past Type's last entry throws IndexOutOfBoundsException.
        Text(stringResource(tool.titleRes), Modifier.clickable { onSelect(Type.entries[tool.ordinal]) }.padding(16.dp), Color.White)
    }
}
