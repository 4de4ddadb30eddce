/*
 * Composable host for the uninstall screen. It registers page tracking, gets a StateFlowProvider
 * view model scoped to the activity, and runs NavigationEffect once. It then builds five NavAction
 * callbacks with kinds 0 to 4 and hands them to UninstallScreen's buttons. Each click goes through
 * NavAction, which updates the shared view model before navigating through navController.
 */
package app.navigation

import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.actions.MultiActionLambda
import app.ui.tracking.TrackScreen as PageSetup
import app.ui.navigation.NavigationEffect
import app.ui.settings.StateFlowProvider
import app.ui.locals.LocalScreenName as LocalPageName
import app.ui.uninstall.UninstallScreen
import com.facebook.internal.J_2
import com.google.protobuf.q0_2
import androidx.navigation.NavHostController

/**
 * Hosts the screen whose buttons lead home, to flash alert, to flash light
 * or to the uninstall vote.
 */
@Composable
fun AppNavigation(navController: NavHostController) {
    val context = LocalContext.current
    PageSetup(LocalPageName.current, false)
    // This cast throws ClassCastException if the composition is not hosted directly in a
    // ComponentActivity. Because the activity is the store owner, the same view model instance is
    // shared with other composables that request it from that activity.
    val activity = context as ComponentActivity
    val mainViewModel: StateFlowProvider = viewModel(
        viewModelStoreOwner = activity,
        factory = J_2.x(activity),
        extras = activity.defaultViewModelCreationExtras
    )

    // The Unit key runs this once when the screen enters composition, not on each recomposition.
    LaunchedEffect(Unit) {
        NavigationEffect(context)
    }

    val scope = rememberCoroutineScope()

    // This is rebuilt only when the context or the coroutine scope changes.
    val action = remember(context, scope) { MultiActionLambda(context, scope) }
    q0_2.e(Unit, null, action)

    // Each action is remembered on mainViewModel and navController so button callbacks keep
    // identity across recompositions.
    val action2 = remember(mainViewModel, navController) {
        // Kinds follow NavAction's when: 0 goes home, 1 to flash alert, 2 to flash light, 3 to
        // settings and 4 to the uninstall vote.
        NavAction(mainViewModel, navController, 0)
    }

    val action3 = remember(mainViewModel, navController) {
        NavAction(mainViewModel, navController, 1)
    }

    val action4 = remember(mainViewModel, navController) {
        NavAction(mainViewModel, navController, 2)
    }

    val action5 = remember(mainViewModel, navController) {
        NavAction(mainViewModel, navController, 3)
    }

    val action6 = remember(mainViewModel, navController) {
        NavAction(mainViewModel, navController, 4)
    }
    UninstallScreen(
        onHomeClick = action2,
        onFlashAlertClick = action3,
        onFlashLightClick = action4,
        onSettingsClick = action5,
        onUninstallClick = action6
    )
}
