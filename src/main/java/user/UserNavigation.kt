/*
 * Shows the settings list. One remembered boolean ties the list to the feedback dialog: the row
 * action gets it so that it can open the dialog, and the dialog's two handlers get it so that they
 * can close it. The same back action serves both the top bar and the list.
 */
package user

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.language.ui.BackLanguageFlag as StateAction
import app.theme.AppColors
import app.ui.ScreenLambda
import app.ui.actions.NavActionLambda
import app.ui.dialog.FeedbackDialog
import app.ui.locals.LocalScreenName
import app.ui.photodetail.SettingsLambda
import app.ui.settings.MessageHandler
import app.ui.tracking.TrackScreen
import app.widgets.Image2
import com.google.protobuf.q0_2
import com.pridatra.flash.R
import g8.TextStyleFactory.textStyle
import androidx.compose.runtime.MutableState

object UserNavigation {
    /**
     * The settings list (Dest.SettingScreen): a back bar over ScreenLambda's list; a row runs
     * SettingsLambda kind 3, whose rate row opens the rate dialog (the feedback form, leaving with
     * the app-open ad skipped).
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun show(navController: NavHostController) {
        TrackScreen(LocalScreenName.current, false)
        val context = LocalContext.current
        // The dialog shows while this is true. SettingsLambda, MessageHandler and StateAction each
        // hold this same state.
        val showDialog = remember { mutableStateOf(false) }
        val onBack = remember(navController) { NavActionLambda(navController, 9) }
        // The cast only changes the static type to MutableState<Any?> to fit SettingsLambda. The
        // object stays the same, so writes through it still change showDialog.value.
        val onEvent = remember(navController, context) { SettingsLambda(navController, context, showDialog as MutableState<Any?>) }
        Column(Modifier.fillMaxSize().background(AppColors.background)) {
            Row(Modifier.padding(16.dp), Arrangement.spacedBy(12.dp), Alignment.CenterVertically) {
                Image2.icon(q0_2.S(Modifier, "back", onBack).size(24.dp), R.drawable.ic_back, Color.White)
                Text(stringResource(R.string.setting), color = Color.White, style = textStyle(700, 18))
            }
            // ScreenLambda kind 8 is given both the back action and the row action, after the bar.
            ScreenLambda(8, onBack, onEvent).invoke(currentComposer, 0)
        }
        // Reading showDialog.value here subscribes this composable to it, so a change recomposes
        // the screen and the dialog's visibility follows.
        FeedbackDialog(
            showDialog.value,
            remember(context) { MessageHandler(context, showDialog, 1) },
            remember { StateAction(showDialog, 7) },
        )
    }
}
