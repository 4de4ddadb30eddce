/*
 * Builds the settings' language screen from shared pieces. One remembered state holds the marked
 * language code. The save task and the select action are both handed that same state, so a pick
 * shows on the screen at once and save keeps whatever is marked.
 */
package language

import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import app.ads.AdManager
import app.language.LanguageActionTask
import app.language.LanguageAssets
import app.language.actions.LanguageSelectAction
import app.language.ui.LanguageScreenContent
import app.prefs.AppPrefs
import app.ui.locals.LocalScreenName
import app.ui.tracking.TrackScreen
import com.pridatra.flash.ui.activity.nav.Dest
import com.pridatra.flash.ui.activity.nav.ext.safeBackPress

object LanguageSelection {
    /**
     * The language screen opened from the settings: the saved language is marked, a pick marks
     * another, "save" keeps it (LanguageActionTask) and goes back.
     */
    @Composable
    fun show(navController: NavHostController) {
        val screenName = LocalScreenName.current
        val context = LocalContext.current
        TrackScreen(screenName, false)
        // The saved language is read from the preferences only on the first composition. If no
        // language is saved, the null becomes an empty code.
        val language = remember { mutableStateOf(AppPrefs.instance.getCurrentLanguage().orEmpty()) }
        // Keyed on screen name, context and controller, so a new controller gets a new task. The
        // state is not a key because it is the same object across recompositions.
        val onSave = remember(screenName, context, navController) {
            LanguageActionTask(screenName, context, navController, language)
        }
        // language.value is read when this is remembered, so the code passed here is the one saved
        // when the screen opened. The state itself is also passed.
        val onSelect = remember(screenName, context, navController) {
            // Kind 0 only marks: here "save" keeps the language and goes back.
            LanguageSelectAction(screenName, language, context, navController, language.value, 0)
        }
        // Remembered per controller, so the same back lambda is kept across recompositions.
        val onBack = remember(navController) { { navController.safeBackPress(Dest.LanguageSettingScreen) } }
        LanguageScreenContent(
            true,
            false,
            asset = LanguageAssets.asset.value,
            adController = AdManager.currentController(),
            selectedCode = language.value,
            onNext = onSave,
            onSelect = onSelect,
            onBack = onBack,
        )
    }
}
