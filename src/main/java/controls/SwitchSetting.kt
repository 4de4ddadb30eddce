/*
 * Draws a full-width row with a label and a switch; the whole row is the toggle target.
 */
package controls

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import g8.TextStyleFactory.textStyle

/** A row: the [titleRes] text and a switch for [checked]. */
@Composable
fun SwitchSetting(modifier: Modifier = Modifier, titleRes: Int, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    Row(modifier.fillMaxWidth().toggleable(checked, onValueChange = onCheckedChange), verticalAlignment = Alignment.CenterVertically) {
        // weight 1f gives the label the remaining width, which pushes the switch to the end.
        Text(stringResource(titleRes), Modifier.weight(1f), Color.Black, style = textStyle(500, 14))
        // With a null handler the switch only displays; taps go to the row, so onCheckedChange
        // fires once.
        Switch(checked, null)
    }
}
