// Renamed names of an icon and an image from a drawable id, handed on to them.
package U5

import I0.call
import androidx.compose.foundation.Image
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

object A0_2 {
    /** Icon(painterResource(id), null, modifier, tint) */
    @Composable
    fun a(modifier: Modifier, id: Int, tint: Long) = Icon(painterResource(id), null, modifier, Color(tint.toULong()))

    /** Image(painterResource(id), null, modifier, contentScale), compiled form */
    @Suppress("UNUSED_PARAMETER")
    fun b(modifier: Modifier, id: Int, contentScale: ContentScale, colorFilter: Any?, composer: Composer, changed: Int, defaults: Int) =
        call(composer) { Image(painterResource(id), null, modifier, contentScale = contentScale) }
}
