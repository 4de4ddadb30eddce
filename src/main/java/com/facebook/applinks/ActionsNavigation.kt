package com.facebook.applinks

import android.graphics.Bitmap
import android.view.View
import android.widget.Toast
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
import androidx.lifecycle.viewModelScope
import app.coroutines.ExceptionHandler
import app.ui.actions.NavActionLambda
import app.ui.actions.PhotoViewModel
import app.ui.actions.SaveBitmapTask
import app.ui.photodetail.SettingsLambda
import camera.CameraControl
import com.pridatra.flash.R
import coroutines.CoroutineBuilder
import dispatchers.IoDispatcher
import navigation.NavigationHost

/** The camera screen (Dest.CameraScreen). */
object ActionsNavigation {
    /** The preview, a shutter that saves the photo to the app's photos, back, and the photo list. */
    @Composable
    fun show(navController: NavigationHost, viewModel: PhotoViewModel) {
        val context = LocalContext.current
        val lifecycleOwner = LocalLifecycleOwner.current
        val controller = remember { CameraControl(context) }
        Box(Modifier.fillMaxSize()) {
            AndroidView({ SettingsLambda(it, controller, lifecycleOwner)(null) as View }, Modifier.fillMaxSize())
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
                    controller.takePicture(ContextCompat.getMainExecutor(context)) { image ->
                        onBitmap(viewModel, image.toBitmap())
                        image.close()
                    }
                }) { Text(stringResource(R.string.take_photo)) }
            }
        }
    }

    // MultiActionLambda kind 0's steps, until that shared file is in the build: save on IO, then toast.
    private fun onBitmap(viewModel: PhotoViewModel, bitmap: Bitmap) {
        CoroutineBuilder.launch(viewModel.viewModelScope, IoDispatcher.instance + ExceptionHandler(viewModel), null, SaveBitmapTask(viewModel, bitmap, null), 2)
        Toast.makeText(viewModel.app, viewModel.app.getText(R.string.photo_downloaded_message), Toast.LENGTH_LONG).show()
    }
}
