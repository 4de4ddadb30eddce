package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import app.ui.actions.ClearUninstallFlagLambda
import app.ui.actions.NavActionLambda
import app.ui.tracking.TrackScreen as PageSetup
import app.ui.navigation.NavigationEffect
import app.ui.locals.LocalScreenName as LocalPageName
import com.facebook.applinks.b_2
import androidx.navigation.NavHostController

/**
 * Shows a screen with a back action and a second action run in a coroutine scope.
 *
 * @param navController Controller used by the back action.
 */
@Composable
fun SettingsNavigation(
    navController: NavHostController
) {
    val context = LocalContext.current
    // Same page setup as the other screens, with false passed as the second argument.
    PageSetup(LocalPageName.current, false)
    val scope = rememberCoroutineScope()
    // Runs once when the screen enters composition.
    LaunchedEffect(Unit) {
        NavigationEffect(context)
    }
    // Remembered on navController only, so a new controller rebuilds the back action.
    val action = remember(navController) { NavActionLambda(navController, 13) }
    // The second action is keyed on context and scope because it launches work in this scope,
    // which is cancelled when the screen leaves composition.
    val action2 = remember(context, scope) { ClearUninstallFlagLambda(13, context, scope) }

    b_2.g(action, action2)
}
