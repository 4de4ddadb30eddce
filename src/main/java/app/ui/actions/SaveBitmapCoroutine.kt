package app.ui.actions

import android.graphics.Bitmap

import com.pridatra.flash.domain.model.Photo

import java.io.File
import java.io.FileOutputStream
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun PhotoViewModel.saveBitmap(bitmap: Bitmap) {
    // The millisecond timestamp names each file, and the leading slash still resolves under
    // filesDir.
    val file = File(app.filesDir, "/images/IMG_${System.currentTimeMillis()}.jpg")
    if (!file.exists()) file.createNewFile()  // If file already exists will do nothing

    FileOutputStream(file).use { out ->
        bitmap.compress(Bitmap.CompressFormat.JPEG, 25, out)
        out.flush()
    }

    // Metadata is read after close, so the length counts the whole written JPEG.
    photos.add(Photo(file.absolutePath, file.lastModified(), file.length(), file.name))
}

/** [saveBitmap] as the coroutine block that a launch runs (view model, bitmap, continuation). */
@Suppress("UNUSED_PARAMETER")
fun SaveBitmapTask(viewModel: PhotoViewModel, bitmap: Bitmap, completion: Continuation<*>?): suspend (CoroutineScope) -> Unit =
    { viewModel.saveBitmap(bitmap) }
