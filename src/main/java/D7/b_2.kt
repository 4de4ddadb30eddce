package D7

import I0.l0_2
import androidx.compose.ui.graphics.Color
import com.github.skydoves.colorpicker.compose.ColorEnvelope

/**
 * The picker's colour callback (kind 3): hands the colour to [onClick] and keeps the controls
 * shown for another 2 s.
 */
class b_2(val kind: Int, val onClick: (Color) -> Unit, val countdown: l0_2) : (ColorEnvelope) -> Unit {
    override fun invoke(envelope: ColorEnvelope) {
        onClick(envelope.color)
        countdown.i(2000)
    }
}
