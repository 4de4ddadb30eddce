package app.ui.actions

import android.net.Uri

import logging.AppLogs

import java.io.File
import java.io.FileInputStream
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun PhotoViewModel.saveFileToUri(file: File, uri: Uri) {
    AppLogs.setTag(this.TAG)
    AppLogs.d("saveFileToLocal: ")
    val inputStream = FileInputStream(file)
    // Both streams are closed however the copy ends; no output stream counts as a failure.
    val outputStream = inputStream.use {
        app.contentResolver.openOutputStream(uri)?.apply {
            use {
                val buffer = ByteArray(8192)
                var read = 0
                // Writes only the bytes read on each pass; the loop stops when read returns -1 at
                // end of file.
                while (inputStream.read(buffer).also { read = it } > 0) write(buffer, 0, read)
                flush()
            }
        }
    }

    setState(if (outputStream != null) ComposeCallback.Success else ComposeCallback.Fail)
}

/** [saveFileToUri] as the coroutine block that a launch runs (view model, file, uri, continuation). */
@Suppress("UNUSED_PARAMETER")
fun SaveFileToUriCoroutine(viewModel: PhotoViewModel, file: File, uri: Uri, completion: Continuation<*>?): suspend (CoroutineScope) -> Unit =
    { viewModel.saveFileToUri(file, uri) }
