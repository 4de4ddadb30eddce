package app.settings

/** A notification-panel slider's move: kind 1 sets the flash time, 2 the blink speed (ms). */
class SliderChange(private val settings: SettingsState, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        // Must be a Float; the fraction is dropped toward zero, so 1999.7 stores 1999.
        val ms = (value as Float).toInt()
        if (kind == 1) settings.firstSliderValue.intValue = ms else settings.secondSliderValue.intValue = ms
    }
}
