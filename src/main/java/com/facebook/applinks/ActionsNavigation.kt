/*
 * Shows a full-screen camera preview with buttons drawn over it. The preview view comes from
 * SettingsLambda, bound to one remembered CameraControl and the screen's lifecycle owner. The
 * shutter captures through that same controller on the main executor. Each captured frame is
 * turned into a Bitmap and handed to MultiActionLambda kind 0 with the view model and context.
 */
package com.facebook.applinks

import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.LocalLifecycleOwner
import app.ui.actions.MultiActionLambda
import app.ui.actions.NavActionLambda
import app.ui.actions.PhotoViewModel
import app.ui.photodetail.SettingsLambda
import camera.CameraControl
import com.pridatra.flash.R
import androidx.navigation.NavHostController

/** The camera screen (Dest.CameraScreen). */
object ActionsNavigation {
    /** The preview, a shutter that saves the photo to the app's photos, back, and the photo list. */
    @Composable
    fun show(navController: NavHostController, viewModel: PhotoViewModel) {
        val context = LocalContext.current
        val lifecycleOwner = LocalLifecycleOwner.current
        // Not keyed, so recomposition keeps the same controller that the preview view was built
        // with.
        val controller = remember { CameraControl(context) }
        // Later children of the Box draw over the preview.
        Box(Modifier.fillMaxSize()) {
            // The factory runs once, when the view is first created. The cast throws if
            // SettingsLambda returns anything but a View.
            AndroidView({ SettingsLambda(it, controller, lifecycleOwner)(null) as View }, Modifier.fillMaxSize())
            // The back button uses NavActionLambda kind 1, and the Photos button below uses kind
            // 0.
            IconButton(NavActionLambda(navController, 1), Modifier.align(Alignment.TopStart)) {
                Icon(painterResource(R.drawable.ic_back), stringResource(R.string.back))
            }
            Row(
                Modifier.align(Alignment.BottomCenter).fillMaxWidth().padding(24.dp),
                Arrangement.SpaceEvenly,
                Alignment.CenterVertically,
            ) {
                Button(NavActionLambda(navController, 0)) { Text(stringResource(R.string.photos)) }
                Button({
                    // The callback runs on the main thread, so MultiActionLambda is invoked there.
                    controller.takePicture(ContextCompat.getMainExecutor(context)) { image ->
                        MultiActionLambda(0, viewModel, context).invoke(image.toBitmap())
                        // Closing comes after toBitmap, because the frame's buffer must not be
                        // read once it is released.
                        image.close()
                    }
                }) { Text(stringResource(R.string.take_photo)) }
            }
        }
    }
}
