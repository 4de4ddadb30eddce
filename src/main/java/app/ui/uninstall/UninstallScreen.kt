package app.ui.uninstall

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.features.FeatureTipsScreen
import app.theme.AppColors

/**
 * The uninstall explore screen: the feature tips on the app's background. Explore and keep lead
 * home, the alert, flashlight and screen-colour chips to those tools, continue to [onUninstallClick].
 */
@Composable
fun UninstallScreen(
    onHomeClick: () -> Unit,
    onFlashAlertClick: () -> Unit,
    onFlashLightClick: () -> Unit,
    onSettingsClick: () -> Unit,
    onUninstallClick: () -> Unit,
) {
    Box(Modifier.fillMaxSize().background(AppColors.background)) {
        // White becomes the colour for text and icons that set none of their own.
        CompositionLocalProvider(LocalContentColor provides Color.White) {
            // FeatureTipsScreen takes home and then uninstall first, unlike this function's order,
            // so the positional arguments must stay as they are.
            FeatureTipsScreen(onHomeClick, onUninstallClick, onFlashAlertClick, onFlashLightClick, onSettingsClick)
        }
    }
}
