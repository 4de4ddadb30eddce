// material3's TimePicker (C2_2.g), TimePickerColors (a2_2), its defaults and TextButton (h0_2.f/.d),
// LocalColorScheme (K_2.a) under their renamed names, colours as packed Longs.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(ExperimentalMaterial3Api::class)
package F0

import I0.call
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.TimePickerColors
import androidx.compose.material3.TimePickerLayoutType
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color


object K_2 {
    val a = LocalColorScheme
}

private fun Long.color() = Color(toULong())
private fun Color.packed() = value.toLong()

fun a2_2(
    a: Long, b: Long, c: Long, d: Long, e: Long, f: Long, g: Long, h: Long, i: Long, j: Long, k: Long, l: Long, m: Long, n: Long,
) = TimePickerColors(
    a.color(), b.color(), c.color(), d.color(), e.color(), f.color(), g.color(), h.color(), i.color(), j.color(),
    k.color(), l.color(), m.color(), n.color(),
)

/** The default TimePickerColors' 14 colours, in the constructor's order. */
class TimePickerDefaultColors(colors: TimePickerColors) {
    val a = colors.clockDialColor.packed()
    val b = colors.selectorColor.packed()
    val c = colors.containerColor.packed()
    val d = colors.periodSelectorBorderColor.packed()
    val e = colors.clockDialSelectedContentColor.packed()
    val f = colors.clockDialUnselectedContentColor.packed()
    val g = colors.periodSelectorSelectedContainerColor.packed()
    val h = colors.periodSelectorUnselectedContainerColor.packed()
    val i = colors.periodSelectorSelectedContentColor.packed()
    val j = colors.periodSelectorUnselectedContentColor.packed()
    val k = colors.timeSelectorSelectedContainerColor.packed()
    val l = colors.timeSelectorUnselectedContainerColor.packed()
    val m = colors.timeSelectorSelectedContentColor.packed()
    val n = colors.timeSelectorUnselectedContentColor.packed()
}

object h0_2 {
    fun f(scheme: ColorScheme) =
        TimePickerDefaultColors(with(androidx.compose.material3.TimePickerDefaults) { scheme.defaultTimePickerColors })

    /** TextButton(onClick) { content }, compiled form with the other arguments at their defaults. */
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun d(
        onClick: Function0<*>, modifier: Modifier?, enabled: Boolean, shape: Any?, colors: Any?, elevation: Any?,
        border: Any?, padding: Any?, interaction: Any?, content: b9.n_2, composer: Composer, changed: Int, defaults: Int,
    ) = call(composer) {
        // Ignores enabled and every styling argument, so the button is always enabled with the
        // default look, unlike TextButton, which honours enabled = false.
        TextButton({ onClick() }, modifier ?: Modifier) { (content as Function3<RowScope, Composer, Int, Any?>)(this, composer, 0) }
    }
}

object C2_2 {
    /** TimePicker(state, modifier, colors, layoutType) */
    @Suppress("UNUSED_PARAMETER")
    fun g(state: TimePickerState, modifier: Modifier, colors: TimePickerColors, layoutType: Int, composer: Composer, changed: Int) =
        call(composer) { TimePicker(state, modifier, colors, TimePickerLayoutType(layoutType)) }
}
