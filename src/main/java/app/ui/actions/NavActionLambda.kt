/*
 * Maps each op to one navigation call on the captured controller. Ops 0 and 4 to 8 move forward
 * with safeNavigate, ops 1 to 3 and 9 to 11 call safeBackPress with a destination, and op 12 hands
 * the controller to SplashNavGraph. Every other value calls safeBackPress with
 * UninstallVoteScreen.
 */
package app.ui.actions

import app.splash.SplashNavGraph
import com.pridatra.flash.ui.activity.nav.ext.safeBackPress
import com.pridatra.flash.ui.activity.nav.ext.safeNavigate
import androidx.navigation.NavHostController

/**
 * [NavActionLambda] — runs one navigation action on [controller]: a
 * [safeNavigate] / [safeBackPress] call or the splash navigation, chosen by
 * the integer [op].
 */
class NavActionLambda(
    val controller: NavHostController,
    val op: Int,
) : () -> Unit {
    override fun invoke() {
        // op 13 and any unlisted value, negatives included, fall into the final branch, so an
        // unexpected op still performs a back press instead of doing nothing.
        when (op) {
            0 -> safeNavigate(controller, com.pridatra.flash.ui.activity.nav.Dest.ImageListScreen)
            1 -> safeBackPress(controller, com.pridatra.flash.ui.activity.nav.Dest.CameraScreen)
            2 -> safeBackPress(controller, com.pridatra.flash.ui.activity.nav.Dest.ImageListScreen)
            3 -> safeBackPress(controller, com.pridatra.flash.ui.activity.nav.Dest.ScreenColorScreen)
            4 -> safeNavigate(controller, com.pridatra.flash.ui.activity.nav.Dest.SettingScreen)
            5 -> safeNavigate(controller, com.pridatra.flash.ui.activity.nav.Dest.AdvanceSettingScreen)
            6 -> safeNavigate(controller, com.pridatra.flash.ui.activity.nav.Dest.SelectApplicationScreen)
            // Ops 7 and 8 are the only ones that pass a second destination to safeNavigate.
            7 -> safeNavigate(controller, com.pridatra.flash.ui.activity.nav.Dest.OnboardScreen, com.pridatra.flash.ui.activity.nav.Dest.SelectAltScreen)
            8 -> safeNavigate(controller, com.pridatra.flash.ui.activity.nav.Dest.SelectAltScreen, com.pridatra.flash.ui.activity.nav.Dest.SelectScreen)
            9 -> safeBackPress(controller, com.pridatra.flash.ui.activity.nav.Dest.SettingScreen)
            10 -> safeBackPress(controller, com.pridatra.flash.ui.activity.nav.Dest.AdvanceSettingScreen)
            11 -> safeBackPress(controller, com.pridatra.flash.ui.activity.nav.Dest.SelectApplicationScreen)
            // The splash route is decided by SplashNavGraph rather than by a fixed destination
            // here.
            12 -> SplashNavGraph.navigateAfterSplash(controller)
            else -> safeBackPress(controller, com.pridatra.flash.ui.activity.nav.Dest.UninstallVoteScreen)
        }
    }
}
