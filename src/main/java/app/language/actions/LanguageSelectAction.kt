package app.language.actions

import I0.getValue
import I0.setValue
import android.content.Context
import app.analytics.ActionTask
import app.language.LanguageNavigation
import com.facebook.appevents.j_2
import androidx.navigation.NavHostController
import androidx.compose.runtime.MutableState

/**
 * A tap on a language row (by its code): kind 1 is the language list's select action; any other
 * kind only marks that language in [selectedCode].
 */
class LanguageSelectAction(
    private val prefix: String,
    private val selectedCode: MutableState<String>,
    private val context: Context,
    private val navController: NavHostController,
    private val source: String,
    private val kind: Int,
) : (String) -> Unit {
    override fun invoke(newCode: String) {
        // Every other kind only selects, so repeated taps there never log or navigate.
        if (kind != 1) {
            selectedCode.setValue(newCode)
            return
        }
        // Picking the already selected code a second time moves on.
        if (selectedCode.getValue() == newCode) {
            // Logged only for a repeated pick, before navigating with the current selection.
            j_2.w0(ActionTask("${prefix}_next_double", 0))
            // Passes the MutableState itself, whose value here already equals newCode.
            LanguageNavigation.b(context, navController, source, selectedCode)
        } else {
            // A different code only updates the selection and does not navigate.
            selectedCode.setValue(newCode)
        }
    }
}
