package A9

import androidx.compose.runtime.MutableState

/** The screen-colour light's colour setter (kind 7): the picked colour becomes the light's. */
class d_2(val colorValues: MutableState<Long>, val kind: Int) : (Long) -> Unit {
    override fun invoke(color: Long) {
        // Writing the state recomposes its readers with the picked colour.
        colorValues.value = color
    }
}
