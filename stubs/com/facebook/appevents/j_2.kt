// R8's merged static holder com.facebook.appevents.j_2 (nothing of Facebook in it): the app's
// runner that keeps a task's failure from its caller, and its tag modifier.
package com.facebook.appevents

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.draw.clip
import logging.AppLogs

object j_2 {
    /** Modifier.clip(shape) */
    fun Q(modifier: androidx.compose.ui.Modifier, shape: androidx.compose.ui.graphics.Shape) =
        modifier.clip(shape)

    /** Runs [block]; a failure is logged, not thrown. */
    fun w0(block: () -> Any?) {
        try {
            block()
        } catch (e: Exception) {
            AppLogs.logger.error(e.toString())
        }
    }

    /** [modifier] tagged [tag] (Modifier.testTag). */
    fun u0(modifier: Modifier, tag: String) = modifier.testTag(tag)

    /** [modifier] tagged [tag] (testTag). */
    @Suppress("UNUSED_PARAMETER")
    fun u0(modifier: Modifier, tag: String, composer: Composer) = modifier.testTag(tag)
}
