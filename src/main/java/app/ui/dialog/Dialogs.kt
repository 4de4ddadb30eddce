/*
 * Two dialogs that compose nothing while show is false. A back press or outside tap calls only
 * onDismiss. FeedbackDialog's remembered rating and text leave composition when show turns false,
 * so it reopens with a rating of 5 and empty text.
 */
package app.ui.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.ui.DialogContent
import com.pridatra.flash.R

/**
 * The question whether to leave, while [show]: the exit dialog's body (DialogContent kind 1): cancel
 * runs [onCancel] then [onDismiss], yes runs [onConfirm].
 */
@Composable
fun ConfirmDialog(show: Boolean, onConfirm: () -> Unit, onCancel: () -> Unit, onDismiss: () -> Unit) {
    if (!show) return
    Dialog(onDismissRequest = onDismiss) {
        // The arguments go in the order DialogContent takes them for kind 1: cancel action,
        // dismiss, confirm.
        DialogContent(onCancel, onDismiss, onConfirm, 1).invoke(currentComposer, 0)
    }
}

/** The feedback form, while [show]: a rating of 1 to 5 and a text go to [onSubmit]. */
@Composable
fun FeedbackDialog(show: Boolean, onSubmit: (Int, String) -> Unit, onDismiss: () -> Unit) {
    if (!show) return
    // Starts at the top rating, so submitting without a tap sends 5.
    val rating = remember { mutableIntStateOf(5) }
    val text = remember { mutableStateOf("") }
    Dialog(onDismissRequest = onDismiss) {
        Column(Modifier.background(Color.White, RoundedCornerShape(20.dp)).padding(24.dp)) {
            Text(stringResource(R.string.feedback_title), color = Color.Black)
            // Button n is amber when n is at most the rating and grey otherwise. For example,
            // rating 3 colours 1 to 3 and greys 4 and 5.
            Row {
                (1..5).forEach { n ->
                    TextButton({ rating.intValue = n }) { Text("$n", color = if (n <= rating.intValue) Color(0xFFFFA000) else Color.Gray) }
                }
            }
            TextField(text.value, { text.value = it }, placeholder = { Text(stringResource(R.string.feedback_hint)) })
            // Submitting does not close the dialog or check the text, so empty text is passed as
            // it is. Hiding the dialog is up to the caller.
            TextButton({ onSubmit(rating.intValue, text.value) }) { Text(stringResource(R.string.feedback_submit)) }
        }
    }
}
