/*
 * Draws a top bar as a row of back icon, title and action icon, with both icons in white and 24
 * dp. A second overload of the same name takes nullable arguments plus composer flags, substitutes
 * Modifier and empty lambdas for nulls, and runs the first overload through call.
 */
package app.sensor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import I0.call
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.widgets.Image2
import com.google.protobuf.q0_2
import g8.TextStyleFactory

/** A top bar: [backIcon] runs [onBack], the [title] string, and [actionIcon] runs [onAction]. */
@Composable
fun IconButton(modifier: Modifier, title: Int, backIcon: Int, actionIcon: Int, onBack: () -> Unit, onAction: () -> Unit) {
    Row(
        modifier.fillMaxWidth().padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The back icon is left out entirely when backIcon is 0, so the title then starts at the
        // row's padding.
        if (backIcon != 0) Image2.icon(q0_2.S(Modifier, "back", onBack).size(24.dp), backIcon, Color.White)
        // weight(1f) gives the title all width the icons leave over, which pushes the action icon
        // to the row's end.
        Text(stringResource(title), Modifier.weight(1f), Color.White, style = TextStyleFactory.textStyle(700, 18))
        // The action icon is always drawn, with the "save" label and onAction, whatever actionIcon
        // is.
        Image2.icon(q0_2.S(Modifier, "save", onAction).size(24.dp), actionIcon, Color.White)
    }
}

/** [IconButton], compiled form: a null [modifier] or callback and a 0 [backIcon] are left out. */
@JvmName("IconButtonCompiled")
@Suppress("UNUSED_PARAMETER")
fun IconButton(
    modifier: Modifier?, title: Int, backIcon: Int, actionIcon: Int, onBack: (() -> Unit)?, onAction: (() -> Unit)?,
    composer: Composer, changed: Int, defaults: Int,
) = call(composer) { IconButton(modifier ?: Modifier, title, backIcon, actionIcon, onBack ?: {}, onAction ?: {}) }
