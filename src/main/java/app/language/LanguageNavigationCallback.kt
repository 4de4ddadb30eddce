package app.language

import androidx.navigation.NavHostController
import com.pridatra.flash.ui.activity.nav.Dest
import com.pridatra.flash.ui.activity.nav.ext.safeNavigate
import com.pridatra.flash.ui.activity.nav.invokeMainNavigation
import androidx.navigation.NavGraphBuilder

/**
 * Mode 0 expects a String code; any other mode expects an NavGraphBuilder value. A wrong type throws a class
 * cast exception.
 */
class LanguageNavigationCallback(private val navController: NavHostController,
    private val mode: Int) :
    (Any?) -> Unit {
        override fun invoke(value: Any?) {
            when (mode) {
                0 -> {
                    // Opens the alternate screen for the chosen code, leaving the language screen.
                    navController.safeNavigate(
                        Dest.LanguageAlterScreen(value as String),
                        Dest.LanguageScreen
                    )
                }
                else -> {
                    invokeMainNavigation(navController, value as NavGraphBuilder)
                }
            }
        }
    }
