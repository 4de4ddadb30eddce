// The colour picker library's ColorEnvelope (colorpicker-compose) under the renamed name the
// picker's merged callback (MultiActionLambda kind 3) uses; value is the picked colour as a Long.
package clock

import com.github.skydoves.colorpicker.compose.ColorEnvelope

typealias ClockEvent = ColorEnvelope

val ClockEvent.value: Long get() = color.value.toLong()
