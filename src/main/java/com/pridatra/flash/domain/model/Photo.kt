package com.pridatra.flash.domain.model

import kotlinx.serialization.Serializable

/** A photo saved under the app's files/images. */
@Serializable
data class Photo(
    val filePath: String,
    val createdData: Long,
    val size: Long,
    val name: String,
) {
    /** The file's path (the callers' name for [filePath]). */
    val path get() = filePath
}
