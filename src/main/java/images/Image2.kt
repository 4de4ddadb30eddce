/*
 * Adapts calls that carry a composer and flags to app.widgets.Image2. Only the modifier, the id
 * and, for icons, the tint are passed on; description, alignment, changed and defaults are
 * dropped.
 */
package images

import I0.call
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/** [app.widgets.Image2] in the compiled form the vote form calls (composer and flags passed). */
object Image2 {
    @Suppress("UNUSED_PARAMETER")
    fun image(modifier: Modifier, id: Int, description: String?, alignment: Any?, composer: Composer, changed: Int, defaults: Int) =
        call(composer) { app.widgets.Image2.image(modifier, id) }

    /**
     * tint arrives as a Long holding Color's packed bits; toULong keeps the same 64 bits for
     * Color.
     */
    @Suppress("UNUSED_PARAMETER")
    fun icon(modifier: Modifier, id: Int, tint: Long, composer: Composer, changed: Int, defaults: Int) =
        call(composer) { app.widgets.Image2.icon(modifier, id, Color(tint.toULong())) }
}
