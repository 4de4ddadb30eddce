/*
 * Handles feedback dialog submissions: both kinds close the dialog and submit the rating and text,
 * and any kind other than 0 also sets skipNextAd first.
 */
package app.ui.settings

import android.content.Context
import androidx.compose.runtime.MutableState
import u8.AppOpenManager
import app.util.submitFeedback

class MessageHandler(val context: Context, val showDialog: MutableState<Boolean>, val kind: Int) : Function2<Int, String, Unit> {
    override fun invoke(rating: Int, content: String) {
        when (kind) {
            0 -> {
                showDialog.value = false
                submitFeedback(context, rating, content)
            }
            else -> {
                // The dialog closes before submitting here too.
                showDialog.value = false; AppOpenManager.getInstance().skipNextAd = true; submitFeedback(context, rating, content)
            }
        }
    }
}
