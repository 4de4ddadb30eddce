package app.ui.actions

import com.pridatra.flash.domain.model.Photo
import java.io.File
import logging.AppLogs

/**
 * [loadPhotos] — reads the files of the "images" folder into
 * [PhotoViewModel.photos] and logs how many were found.
 */
fun loadPhotos(wrapper: PhotoViewModel) {
    // The list is built in full before the shared list changes, so observers never see a
    // half-filled list.
    var photos = ArrayList<Photo>()
    val mediaStorageDir = File(wrapper.app.filesDir, "/images")
    // listFiles returns null when the folder is missing or unreadable; that gives an empty list,
    // not a crash.
    for (file in mediaStorageDir.listFiles() ?: emptyArray<File>()) {
        photos.add(
            Photo(
                filePath = file.absolutePath,
                createdData = file.lastModified(),
                size = file.length(),
                name = file.name,
            )
        )
    }
    // Clear then addAll replaces the list, so deleted files drop out; the log then reports the new
    // count, like "queryFiles: 3 items".
    wrapper.photos.clear()
    wrapper.photos.addAll(photos)
    AppLogs.logger.tag(wrapper.TAG)
    AppLogs.logger.log("queryFiles: " + photos.size + " items")
}
