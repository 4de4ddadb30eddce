package M7

import app.flashmode.FlashMode
import app.util.ModeController

/** The torch panel's clicks (OnOffSwitch): kind 0 the on/off knob, 1 SOS, 2 DJ. */
class c_2(private val controller: ModeController, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // Any kind other than 0 and 1 selects DJ.
        when (kind) {
            // Reads the state at click time, so a tap flips the current value.
            0 -> controller.onToggle(!controller.isEffectActive.value)
            1 -> controller.onModeSelected(FlashMode.SOS)
            else -> controller.onModeSelected(FlashMode.DJ)
        }
    }
}
