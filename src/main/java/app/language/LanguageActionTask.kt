/*
 * Runs one of two language-screen click actions as a no-argument callback, and the secondary
 * constructor used fixes which one. Mode 0 acts only while the ad controller reports shown. Mode 1
 * logs a save event, then either warns about an empty selection or stores the selection and steps
 * back.
 */
package app.language

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.ads.AdManager
import app.analytics.ActionTask
import app.prefs.AppPrefs
import com.facebook.appevents.j_2
import com.google.firebase.messaging.t_2
import com.pridatra.flash.ui.activity.nav.Dest
import com.pridatra.flash.ui.activity.nav.ext.safeBackPress

class LanguageActionTask private constructor(private val mode: Int, private val context: Context?,
    private val navController: NavHostController,
    private val languageCode: String,
    private val languageState: MutableState<String>) : () -> Unit {

    /**
     * With context first this selects mode 0; the other constructor takes the same arguments with
     * the language code first and selects mode 1, so argument order alone picks the behavior.
     */
    constructor(context: Context?, navController: NavHostController, languageCode: String,
        languageState: MutableState<String>) : this(0, context, navController, languageCode, languageState)

    constructor(languageCode: String, context: Context?, navController: NavHostController,
        languageState: MutableState<String>) : this(1, context, navController, languageCode, languageState)

    override fun invoke() {
        when (mode) {
            0 -> {
                val adController = AdManager.instance
                // If the ad is not shown, or the remote value matches neither case (default
                // "none"), the click does nothing.
                if (adController.value.shown) {
                    // Remote setting decides what a click on the ad does
                    when (t_2.INSTANCE.e("click_ad_language_alt_type", "none")) {
                        "next_screen" -> saveLanguageAndNavigate(context, navController, languageCode, languageState)
                        "clear_ads" -> adController.value.clear()
                    }
                }
            }
            else -> {
                // The event name is the constructor's code plus "_save", e.g. "en_save".
                j_2.w0(ActionTask(languageCode + "_save", 0))
                val selectedCode = languageState.value
                // An empty selection leaves prefs and navigation untouched, and with a null
                // context not even the toast appears.
                if (selectedCode.isEmpty()) {
                    if (context != null) {
                        Toast.makeText(context, context.getText(2131820956), Toast.LENGTH_LONG).show()
                    }
                } else {
                    // Saves the selected code, not the constructor's language code.
                    AppPrefs.instance.setCurrentLanguage(selectedCode)
                    com.facebook.appevents.m_2.Z(context)
                    navController.safeBackPress(Dest.LanguageSettingScreen)
                }
            }
        }
    }
}
