package app.icons

import I0.call
import androidx.compose.foundation.Image
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

/** The drawable [res], untinted; compiled form (the two nulls are the left-out description and tint). */
@Suppress("UNUSED_PARAMETER")
fun ResourceIcon(modifier: Modifier, res: Int, description: String?, tint: Any?, composer: Composer, changed: Int, defaults: Int) =
    call(composer) { Image(painterResource(res), description, modifier) }

/** The drawable [res] tinted with [color] (packed); compiled form. */
@Suppress("UNUSED_PARAMETER")
fun TintedIcon(modifier: Modifier, res: Int, color: Long, composer: Composer, changed: Int, defaults: Int) =
    call(composer) { Icon(painterResource(res), null, modifier, Color(color.toULong())) }
