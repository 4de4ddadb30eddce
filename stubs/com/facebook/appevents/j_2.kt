// R8's merged static holder com.facebook.appevents.j_2 (nothing of Facebook in it): the app's
// runner that keeps a task's failure from its caller.
package com.facebook.appevents

import logging.AppLogs

object j_2 {
    /** Runs [block]; a failure is logged, not thrown. */
    fun w0(block: () -> Any?) {
        try {
            block()
        } catch (e: Exception) {
            AppLogs.logger.error(e.toString())
        }
    }
}
