package app.tuning

import androidx.compose.runtime.mutableIntStateOf

/** The call-flash panel's blink speed in ms (phoneSpeed). */
class SensorTuningDto(speed: Int = 500) {
    /**
     * Typed Any but holds a MutableIntState. ScreenLambdaRef casts it back, so the held type must
     * stay.
     */
    @JvmField
    val slider_tuning_v1: Any = mutableIntStateOf(speed)
}
