package app.splash

import androidx.navigation.NavHostController
import app.prefs.AppPrefs
import com.pridatra.flash.ui.activity.nav.Dest
import com.pridatra.flash.ui.activity.nav.ext.safeNavigate

object SplashNavGraph {
    /**
     * Leaves the splash for the uninstall screens while openUninstall is set, else for the first-run
     * flow (language first) until it has been gone through, else home.
     */
    fun navigateAfterSplash(navController: NavHostController) {
        val prefs = AppPrefs.instance
        // Order matters: openUninstall wins even after onboarding, and a shown onboarding skips
        // the language screen.
        val next = when {
            prefs.prefs.getBoolean("openUninstall", false) -> Dest.UninstallExploreScreen
            prefs.isOnboardShown() -> Dest.HomeScreen
            else -> Dest.LanguageScreen
        }
        navController.safeNavigate(next, Dest.SplashScreen)
    }
}
