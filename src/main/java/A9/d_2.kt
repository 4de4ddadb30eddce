package A9

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

/** The screen-colour light's colour setter (kind 7): the picked colour becomes the light's. */
class d_2(val colorValues: MutableState<Color>, val kind: Int) : (Color) -> Unit {
    override fun invoke(color: Color) {
        colorValues.value = color
    }
}
