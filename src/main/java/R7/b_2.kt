package R7

import androidx.compose.runtime.Composer
import app.render.OnOffSwitch
import app.util.ModeController

/** The torch panel's recomposition (OnOffSwitch, kind 3): runs it again with the same state. */
class b_2(private val controller: ModeController, private val changed: Int, private val kind: Int) : (Composer, Int) -> Unit {
    /**
     * Sets bit 0 of the saved changed mask so the call recomposes instead of skipping; force is
     * ignored.
     */
    override fun invoke(composer: Composer, force: Int) = OnOffSwitch(controller, composer, changed or 1)
}
