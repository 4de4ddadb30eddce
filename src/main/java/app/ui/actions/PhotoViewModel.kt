/*
 * Keeps the app's saved photos in an observable Compose list alongside a callback state. On
 * construction it creates the images folder under the app files directory if it is missing, then
 * loads each file found there as a Photo.
 */
package app.ui.actions

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList

import app.coroutines.BaseViewModel

import com.pridatra.flash.App
import com.pridatra.flash.domain.model.Photo

import java.io.File

class PhotoViewModel(val app: App) : BaseViewModel() {

	val photos = SnapshotStateList<Photo>()

	val state = mutableStateOf(ComposeCallback.None)
	val uiState get() = state

	fun setState(value: ComposeCallback) { state.value = value }
	fun updateState(value: ComposeCallback) = setState(value)

	init {
		File(app.filesDir, "/images").let { if (!it.exists()) it.mkdirs() }
		tryCatch({
			photos.clear()
			val folder = File(app.filesDir, "/images")
			// listFiles returns null when the path is not a readable directory, and then nothing
			// is added. Subfolders are skipped, and the kept files are added in the reverse of the
			// listing's order.
			val files = folder.listFiles()?.filter { it.isFile }?.reversed()
			files?.mapIndexed { i, file ->
					Photo(
						file.absolutePath,
						file.lastModified(),
						file.length(),
						file.name
					)
				}?.let { photos.addAll(it) }
		})
	}
}
