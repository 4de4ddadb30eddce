package saved

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.ads2.AdManager
import app.callbacks.ScreenLambdaRef2
import app.theme.AppColors
import app.ui.DispatchFunction
import app.ui.ScreenLambda
import app.ui.actions.NavActionLambda
import filter.FilterSet

/** The first run's answers to "what will you use", kept from the select screen to its second form. */
val selection = FilterSet()

/** The "what will you use" question with [onPick] run after each pick, and [bottom] under it. */
@Composable
private fun SelectScreen(onPick: () -> Unit, bottom: @Composable () -> Unit = {}) {
    Column(Modifier.fillMaxSize().background(AppColors.background).safeDrawingPadding()) {
        // Both forms share the top-level selection, so picks made on the first form show on the
        // second.
        ScreenLambda(7, selection, onPick).invoke(currentComposer, 0)
        // The weight pushes bottom to the foot of the screen whatever the question's height.
        Spacer(Modifier.weight(1f))
        bottom()
    }
}

/** Dest.SelectScreen: the question; a pick goes on to its second form (Dest.SelectAltScreen). */
object HistoryNavigation {
    /**
     * Each pick goes straight on to the second form.
     */
    @Composable
    fun show(navController: NavHostController) = SelectScreen(NavActionLambda(navController, 8))
}

/** Dest.SelectAltScreen: the question with "next" and the native ad; "next" goes on to onboarding once something is picked. */
object FavoriteNavigation {
    @Composable
    fun show(navController: NavHostController) = SelectScreen(ScreenLambdaRef2(6)) {
        // "next" is given selection.items, so it can check that something was picked before it
        // navigates.
        val next = DispatchFunction(5, selection.items, NavActionLambda(navController, 7))
        // The native ad is read from its state here, so a newly loaded ad recomposes this part.
        ScreenLambda(6, next, AdManager.nativeAd.value).invoke(currentComposer, 0)
    }
}
