package app.widgets

import androidx.compose.foundation.Image
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

/** The drawables the screens show, by resource id. */
object Image2 {
    /**
     * No content description, so screen readers skip the image, which suits decoration only.
     */
    @Composable
    fun image(modifier: Modifier, id: Int) = Image(painterResource(id), null, modifier)

    /** The drawable tinted with [tint]. */
    @Composable
    fun icon(modifier: Modifier, id: Int, tint: Color) = Icon(painterResource(id), null, modifier, tint)
}
