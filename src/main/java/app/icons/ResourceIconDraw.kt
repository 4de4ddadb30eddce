package app.icons

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** The drawable [res] as an icon, in its own colours when mask bit 4 leaves [color] out; compiled form. */
object ResourceIcon {
    /**
     * Bit 4 of defaults set means no colour was given, so the icon is drawn untinted.
     */
    fun draw(modifier: Modifier, res: Int, color: Long, composer: Composer, changed: Int, defaults: Int) =
        if (defaults and 4 != 0) ResourceIcon(modifier, res, null, null, composer, changed, 0)
        else TintedIcon(modifier, res, color, composer, changed, 0)
}
