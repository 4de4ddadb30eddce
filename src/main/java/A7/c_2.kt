/*
 * Draws the torch panel's slider track. Each call picks the active colour from the controller's
 * effect flag, and an instance is handed to the slider as its track lambda.
 */
package A7

import I0.call
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.util.ModeController

/** The torch panel's slider track (OnOffSwitch, kind 2): purple while an effect runs, grey otherwise. */
@OptIn(ExperimentalMaterial3Api::class)
class c_2(private val controller: ModeController, private val kind: Int) : (Any?, Composer, Int) -> Unit {
    override fun invoke(sliderState: Any?, composer: Composer, changed: Int) = call(composer) {
        val active = if (controller.isEffectActive.value) Color(g8.a_2.e.toULong()) else Color(g8.a_2.j.toULong())
        // The cast throws ClassCastException if the slider passes anything but a SliderState.
        SliderDefaults.Track(sliderState as SliderState, colors = SliderDefaults.colors(activeTrackColor = active))
    }
}
