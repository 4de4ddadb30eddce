/*
 * Handles leaving the language screen. Mode 0 logs "<name>_back" and pops back to the language
 * settings screen. Any other mode logs "<name>_finish", marks onboarding shown and navigates to
 * Home.
 */
package app.language

import androidx.navigation.NavHostController
import app.analytics.ActionTask
import app.prefs.AppPrefs
import app.ui.navigation.NavActions
import com.facebook.appevents.j_2
import com.facebook.internal.J_2
import com.pridatra.flash.ui.activity.nav.Dest
import com.pridatra.flash.ui.activity.nav.ext.safeBackPress

/**
 * name is used only as the prefix of the logged event names.
 */
class LanguageBackFinishAction(private val name: String,
    private val navController: NavHostController,
    private val mode: Int) : () -> Unit{
    override fun invoke() {
        // Mode is compared only with 0, so every nonzero value takes the finish path.
        when (mode) {
            0 -> {
                j_2.w0(ActionTask(name + "_back", 0))
                navController.safeBackPress(Dest.LanguageSettingScreen)
            }
            else -> {
                j_2.w0(ActionTask(name + "_finish", 0))
                // Marks the first run as done before leaving, so it happens even if navigation
                // fails.
                AppPrefs.instance.markOnboardShown()

                // Navigate to Home
                navController.navigate(
                    Dest.HomeScreen,
                    J_2.l0(NavActions(6))
                )

            }
        }

    }
}
