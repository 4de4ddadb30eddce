// R8's merged static holder com.facebook.appevents.j_2 (nothing of Facebook in it): the app's
// runner that keeps a task's failure from its caller.
package com.facebook.appevents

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
}
