/*
 * Composes the main settings screen: a banner, the feature list content, reminder, feedback and
 * exit dialogs, and the permission handling behind the feature switches. The view model is taken
 * from the hosting activity, so its state outlives this screen's composition. One remembered
 * PermissionRequestState is shared: FeatureToggleHandler instances write requests into it, and
 * PermissionRequestEffect passes them to PermissionRequestHandler, which holds the camera, phone
 * and activity-result launchers. Callbacks are wrapped in remember with the values they capture as
 * keys, so they are rebuilt only when those values change.
 */
package app.ui.settings

import android.Manifest
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.LifecycleResumeEffect
import androidx.navigation.NavHostController
import app.ads.banner.BannerType
import app.ads.createBannerAd
import u8.AppOpenManager
import app.ui.actions.NavActionLambda as NavigationAction
import app.ui.actions.DispatchLambda as ResumeAction
import app.permission.PermissionRequestState
import app.ui.DispatchFunction as ScreenAction
import app.language.ui.BackLanguageFlag as StateAction
import contracts.ActivityModeContract as ResultContract
import app.ui.banner.BannerAdSection
import app.ui.content.MainScreenContent
import app.ui.dialog.ConfirmDialog
import app.ui.dialog.FeedbackDialog
import app.ui.effect.PermissionRequestEffect
import app.ui.locals.LocalScreenName
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberPermissionState
import com.pridatra.flash.ui.activity.nav.Dest
import com.pridatra.flash.ui.activity.nav.ext.safeNavigate

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun MainScreen(navController: NavHostController) {
    val context = LocalContext.current
    // Remembered without keys, so one banner is created for the life of this composition, and the
    // same instance feeds the banner action below.
    val bannerAd = remember {
        createBannerAd(
            "YmFubmVyX2hvbWU=",
            "Y2EtYXBwLXB1Yi00NDMyNjcwNzI2MzMzNzIwLzM1ODI0MjEzNTA=",
            BannerType.BANNER_COLLAPSIBLE
        )
    }
    val screenName = LocalScreenName.current
    BannerAdSection(screenName, true, remember(bannerAd, context) { ScreenAction(7, bannerAd, context) })
    // The screen must be hosted in a ComponentActivity; any other context fails this cast.
    val activity = context as ComponentActivity
    // Scoped to the activity rather than the navigation entry, so screens using the same owner
    // share this instance and pendingScreenColor survives leaving this screen.
    val mainViewModel: StateFlowProvider = hiltViewModel(activity)
    // Remembered without keys, so every handler below that captures it sees the same instance
    // across recompositions.
    val permissionState = remember { PermissionRequestState() }
    val showReminderDialog = remember { mutableStateOf(false) }
    val showFeedbackDialog = remember { mutableStateOf(false) }

    // Open the screen color screen once if it is still pending
    LaunchedEffect(Unit) {
        AppOpenManager.getInstance().isMainScreenShown = true
        // Keyed on Unit, this runs once per entry into composition; the flag is cleared after
        // navigating so a later entry does not navigate again.
        if (mainViewModel.pendingScreenColor) {
            navController.safeNavigate(Dest.ScreenColorScreen)
            mainViewModel.pendingScreenColor = false
        }
    }

    // Each launcher and permission state gets a result handler that holds the shared
    // permissionState, alongside the screen name.
    val launcher = rememberLauncherForActivityResult(
        ResultContract(2),
        remember(screenName, context) { LauncherResultHandler(screenName, context, permissionState, 0) }
    )
    val cameraLauncher = rememberLauncherForActivityResult(
        ResultContract(0),
        remember(screenName, context) { LauncherResultHandler(screenName, context, permissionState, 1) }
    )
    val cameraPermission = rememberPermissionState(
        Manifest.permission.CAMERA,
        remember(screenName) { PermissionResultHandler(screenName, permissionState, 0) }
    )
    val phoneLauncher = rememberLauncherForActivityResult(
        ResultContract(0),
        remember(screenName, context) { LauncherResultHandler(screenName, context, permissionState, 2) }
    )
    val phonePermission = rememberPermissionState(
        Manifest.permission.READ_PHONE_STATE,
        remember(screenName) { PermissionResultHandler(screenName, permissionState, 1) }
    )
    val selectedType = mainViewModel.selectedType.value
    // permissionState is not a key because it stays the same remembered instance for the whole
    // composition.
    val onClickUI = remember(context, navController, mainViewModel) {
        FeatureToggleHandler(navController, mainViewModel, context, permissionState)
    }

    MainScreenContent(
        selectedType,
        mainViewModel.featureItems,
        mainViewModel.uiState,
        onClickUI,
        remember(navController) { NavigationAction(navController, 4) },
        remember(navController) { NavigationAction(navController, 5) },
        remember(mainViewModel) { ViewModelAction(mainViewModel, 1) },
        remember(mainViewModel) { ViewModelAction(mainViewModel, 0) },
        remember(navController) { NavigationAction(navController, 6) },
        remember(screenName, phonePermission, mainViewModel) {
            FeatureToggleHandler(screenName, phonePermission, mainViewModel, permissionState, 1)
        },
        remember(screenName, context, mainViewModel) {
            FeatureToggleHandler(screenName, context, mainViewModel, permissionState, 2)
        },
        mainViewModel.torchController,
    )

    ConfirmDialog(
        showReminderDialog.value,
        remember(context) { DialogConfirmAction(context, showReminderDialog, 1) },
        remember { StateAction(showReminderDialog, 5) },
        remember { StateAction(showReminderDialog, 6) },
    )
    FeedbackDialog(
        showFeedbackDialog.value,
        remember(context) { MessageHandler(context, showFeedbackDialog, 0) },
        remember { StateAction(showFeedbackDialog, 7) },
    )

    val showExitDialog = remember { mutableStateOf(false) }
    // Enabled unconditionally, so while this screen is composed a back press goes to the
    // exit-dialog state action instead of the default back navigation.
    BackHandler(true, remember { StateAction(showExitDialog, 2) })
    ConfirmDialog(
        showExitDialog.value,
        remember(context) { DialogConfirmAction(context, showExitDialog, 0) },
        remember { StateAction(showExitDialog, 3) },
        remember { StateAction(showExitDialog, 4) },
    )

    // Every launcher is a key, so the handler is rebuilt whenever any launcher instance changes
    // and the effect never calls a stale one.
    PermissionRequestEffect(
        permissionState,
        remember(cameraPermission, cameraLauncher, phonePermission, phoneLauncher, launcher) {
            PermissionRequestHandler(cameraPermission, cameraLauncher, phonePermission, phoneLauncher, launcher)
        }
    )
    // Keyed on Unit, so recomposition does not restart the effect; the remembered action runs on
    // each resume.
    LifecycleResumeEffect(Unit, effects = remember(context) { ResumeAction(context, 5) })
}
