package app.util

import u8.AppOpenManager

/**
 * Holds no state, and each call reads AppOpenManager's shared instance.
 */
object AppUtils {
    /** The ad ids come encoded and are handed on as they are. */
    fun resolveId(id: String) = id

    /** The app's ad state: the resume-ad manager. */
    fun appState() = AppOpenManager.getInstance()
}
