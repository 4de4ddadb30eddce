package app.slider

import androidx.compose.runtime.MutableIntState
import app.tuning.SensorTuningDto

/** Sets [dto]'s speed from a slider's value; [kind] tells the call sites apart. */
class ScreenLambdaRef(private val dto: SensorTuningDto, private val kind: Int) : Function1<Any?, Unit> {
    /**
     * The value must be a Float and is truncated: 512.9 sets 512.
     */
    override fun invoke(value: Any?) {
        (dto.slider_tuning_v1 as MutableIntState).intValue = (value as Float).toInt()
    }
}
