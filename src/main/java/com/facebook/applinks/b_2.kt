package com.facebook.applinks

import I0.call
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.home.HomeTab

/** R8's holder of two app composables, called in compiled form. */
object b_2 {
    /** A slider row: [title] with the value in [unit], from [min] to [max] in [steps]; moves go to [onChange]. */
    @Suppress("UNUSED_PARAMETER")
    fun f(
        modifier: Modifier?, title: Int, unit: String, max: Float, min: Float, steps: Int, value: Int,
        onChange: Function1<Any?, Unit>, composer: Composer, changed: Int,
    ) = call(composer) {
        Column((modifier ?: Modifier).padding(16.dp)) {
            Text(stringResource(title) + " " + value + " " + unit, color = Color.White)
            Slider(value.toFloat(), { onChange(it) }, valueRange = min..max, steps = steps)
        }
    }

    /** The tool [tool]'s content: its title; a tap hands it to [onSelect]. */
    @Suppress("UNUSED_PARAMETER")
    fun d(tool: HomeTab, onSelect: Function1<Any?, Unit>, composer: Composer, changed: Int) = call(composer) {
        Text(stringResource(tool.titleRes), Modifier.clickable { onSelect(tool) }.padding(16.dp), Color.White)
    }
}
