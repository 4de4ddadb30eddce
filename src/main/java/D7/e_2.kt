package D7

import app.util.ModeController

/** The torch panel's blink-count slider (OnOffSwitch, kind 8): hands the new count to the timer callback. */
class e_2(private val controller: ModeController, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // The value goes on untyped, as the slider gave it; kind is not read.
        controller.onTimerChange(value)
    }
}
