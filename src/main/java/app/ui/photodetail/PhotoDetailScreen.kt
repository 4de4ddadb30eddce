/*
 * Composes the photo detail screen. It registers the current screen tag, passes the view model's
 * current UI state to q0_2.e with a state callback, and sets up a document-result launcher for
 * saving. The remembered callbacks and the launcher then go to ErrorEventBuilder.Show together
 * with the photo.
 */
package app.ui.photodetail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import app.ui.ActionRunner
import app.ui.actions.PhotoViewModel as PhotoDetailViewModel
import com.google.protobuf.q0_2
import com.pridatra.flash.domain.model.Photo
import contracts.ActivityModeContract as ResultContract
import app.ui.photodetail.SettingsLambda as PhotoDetailCallback
import app.ui.photodetail.AppAction as LaunchAction
import launcher.ResultLaunchers
import locals.LocalScreenTag
import photoview.ErrorEventBuilder
import tracking.ScreenTagEffect
import androidx.navigation.NavHostController

object PhotoDetailScreen {
    @Composable
    fun showPhotoDetail(
        navController: NavHostController,
        viewModel: PhotoDetailViewModel,
        photo: Photo
    ) {
        val screenTag = LocalScreenTag.current
        ScreenTagEffect.Register(screenTag, true)

        val context = LocalContext.current
        val state = viewModel.uiState.value

        // The remember keys mean each callback is rebuilt only when one of its inputs changes, so
        // an old view model, context or photo is not kept.
        val onStateChanged = remember(viewModel, screenTag, context) {
            PhotoDetailCallback(viewModel, screenTag, context)
        }
        q0_2.e(state, null, onStateChanged)

        // Result launcher for a PNG document
        val contract = ResultContract(3)
        val onDocumentResult = remember(screenTag, viewModel, photo) {
            // This is the same callback type as above, built from a different argument list, so a
            // separate constructor handles the document result.
            PhotoDetailCallback(screenTag, viewModel, photo)
        }
        val saveLauncher = ResultLaunchers.rememberLauncher(contract, onDocumentResult)

        val onAction = remember(context, navController, photo) {
            ActionRunner(context, navController, photo, 2)
        }
        // This action is keyed only on the launcher, since that is all it captures.
        val onSave = remember(saveLauncher) {
            LaunchAction(saveLauncher, 0)
        }
        ErrorEventBuilder.Show(photo, onAction, onSave)
    }
}
