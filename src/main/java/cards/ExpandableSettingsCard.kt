/*
 * Draws a white rounded card whose header row becomes a toggle only when onExpandedChange is
 * given, and then also shows a switch. The card keeps no state of its own: it opens only when the
 * caller passes expanded back as true. The content composes only while it is expanded and
 * non-null, with black as the default content colour.
 */
package cards

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.widgets.Image2
import g8.TextStyleFactory.textStyle

/**
 * A settings card: icon, title and subtitle, with a switch for [expanded] when [onExpandedChange]
 * is given; [content] shows below while [expanded].
 */
@Composable
fun ExpandableSettingsCard(
    iconRes: Int,
    titleRes: Int,
    subtitleRes: Int? = null,
    expanded: Boolean,
    onExpandedChange: ((Boolean) -> Unit)? = null,
    content: (@Composable () -> Unit)? = null,
) {
    Column(Modifier.fillMaxWidth().background(Color.White, RoundedCornerShape(16.dp)).padding(16.dp)) {
        // toggleable hands !expanded to the callback. Without a callback, the row takes no taps
        // and no switch is drawn.
        val toggle = if (onExpandedChange != null) Modifier.toggleable(expanded, onValueChange = onExpandedChange) else Modifier
        Row(toggle, horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
            Image2.icon(Modifier.size(24.dp), iconRes, Color.Black)
            // weight(1f) takes the remaining width, which pushes the switch to the row's end.
            Column(Modifier.weight(1f)) {
                Text(stringResource(titleRes), color = Color.Black, style = textStyle(600, 16))
                if (subtitleRes != null) {
                    // Drawn at 64% opacity. When subtitleRes is null, the line is left out with no
                    // gap.
                    Text(stringResource(subtitleRes), color = Color.Black.copy(alpha = 0.64f), style = textStyle(400, 12))
                }
            }
            // No callback, so a tap on the switch goes through the row's toggleable.
            if (onExpandedChange != null) Switch(expanded, null)
        }
        // Text and icons in content that set no colour draw in black on the white card.
        if (expanded && content != null) CompositionLocalProvider(LocalContentColor provides Color.Black) { content() }
    }
}
