// Stand-in: the renamed holder of the app's helpers that the shrinker merged into a Facebook SDK class.
package com.facebook.appevents

object j_2 {
    /** Runs [block]; a failure is printed and goes no further. */
    fun w0(block: () -> Any?) {
        try {
            block()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
