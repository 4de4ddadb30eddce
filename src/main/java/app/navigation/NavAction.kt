/*
 * Handles a button click. It marks the app-open singleton as navigated, clears the view model's
 * pending actions, then updates the view model and navigates according to kind.
 */
package app.navigation

import u8.AppOpenManager
import u8.AppOpenManager as AppState
import app.ui.navigation.NavActions as NavOptionsLambda
import app.ui.home.HomeTab
import app.ui.navigation.NavigationRoutes
import app.ui.settings.StateFlowProvider
import com.facebook.internal.J_2
import com.pridatra.flash.ui.activity.nav.Dest as NavDest
import com.pridatra.flash.ui.activity.nav.ext.safeNavigate
import androidx.navigation.NavHostController

/**
 * Click action of one of the screen's buttons; [kind] selects where it leads.
 */
class NavAction(
    private val viewModel: StateFlowProvider,
    private val navController: NavHostController,
    private val kind: Int
) : () -> Unit {
    override fun invoke() {
        AppOpenManager.TAG
        AppState.getInstance().navigated = true
        // Clearing on every click means no earlier pending action survives into the new
        // destination.
        viewModel.getPendingAction().clear()
        when (kind) {
            0 -> NavigationRoutes.navigate(navController, NavDest.HomeScreen, J_2.l0(NavOptionsLambda(28)))
            1 -> {
                // The tab is set on the view model before navigating, so HomeScreen already finds
                // it selected. Only this kind uses SelectorLambda(0) for its navigation options.
                viewModel.selectTab(HomeTab.FlashAlert)
                NavigationRoutes.navigate(navController, NavDest.HomeScreen, J_2.l0(SelectorLambda(0)))
            }
            2 -> {
                viewModel.selectTab(HomeTab.FlashLight)
                NavigationRoutes.navigate(navController, NavDest.HomeScreen, J_2.l0(NavOptionsLambda(29)))
            }
            3 -> {
                // The settings request is a flag on the view model rather than a separate route.
                // Navigation still goes to HomeScreen.
                viewModel.pendingSettings = true
                NavigationRoutes.navigate(navController, NavDest.HomeScreen, J_2.l0(NavOptionsLambda(23)))
            }
            else -> navController.safeNavigate(NavDest.UninstallVoteScreen)
        }
    }
}
