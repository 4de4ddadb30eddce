/*
 * Shows a minutes-of-day value as HH:MM under a label and edits it in a dialog. Tapping the time
 * sets the remembered picking flag, which composes a 24-hour time picker seeded from value.
 * Confirming clears the flag and reports the new minutes; cancelling or dismissing only clears it.
 */
package controls

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.window.Dialog
import app.ui.DialogContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import g8.TextStyleFactory.textStyle

/**
 * A time of day in minutes ([value]) under its [titleRes] label; a tap opens the time picker,
 * whose OK gives onChange(hour * 60 + minute).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CounterSetting(modifier: Modifier, titleRes: Int, value: Int, onChange: (Int) -> Unit) {
    var picking by remember { mutableStateOf(false) }
    Column(modifier, Arrangement.spacedBy(6.dp), Alignment.CenterHorizontally) {
        Text(stringResource(titleRes), color = Color.Black.copy(alpha = 0.64f), style = textStyle(500, 12))
        // For value 545 this shows 09:05 (545 / 60 = 9, 545 % 60 = 5); a value of 1440 or more
        // shows an hour past 23.
        Text(
            "%02d:%02d".format(value / 60, value % 60),
            Modifier.fillMaxWidth().background(Color.Black.copy(alpha = 0.06f), RoundedCornerShape(10.dp))
                .clickable { picking = true }.padding(vertical = 10.dp),
            Color.Black,
            style = textStyle(700, 18).copy(textAlign = androidx.compose.ui.text.style.TextAlign.Center),
        )
    }
    if (picking) {
        // This state is created only while the dialog shows, so each opening starts from the
        // current value; true selects 24-hour mode.
        val time = rememberTimePickerState(value / 60, value % 60, true)
        val onCancel = { picking = false }
        // The time picker (DialogContent kind 0); its OK gives (hour, minute).
        val picker = remember(time) {
            // Keyed on the picker state, so the dialog content is rebuilt only when a new state is
            // created.
            DialogContent(time, onCancel) { hour: Int, minute: Int ->
                picking = false
                // For example, 18:30 gives 18 * 60 + 30 = 1110.
                onChange(hour * 60 + minute)
            }
        }
        // A back press or a tap outside the dialog also runs onCancel.
        Dialog(onCancel) { picker(currentComposer, 0) }
    }
}
