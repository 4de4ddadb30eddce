package D7

import androidx.compose.runtime.MutableIntState
import com.github.skydoves.colorpicker.compose.ColorEnvelope

/**
 * The picker's colour callback (kind 3): hands the colour to [onClick] and keeps the controls
 * shown for another 2 s.
 */
class b_2(val kind: Int, val onClick: (Long) -> Unit, val countdown: MutableIntState) : (ColorEnvelope) -> Unit {
    override fun invoke(envelope: ColorEnvelope) {
        onClick(envelope.color.value.toLong())
        countdown.intValue = 2000
    }
}
