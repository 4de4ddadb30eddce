package logging

import app.log.Logger

/** The log forest: each call on it, or on [logger], goes to every planted tree in [loggers]. */
object AppLogs : Logger(1) {
    /**
     * Both aliases return this same object, so calls through them reach the same trees.
     */
    val logger: Logger get() = this
    val tree: Logger get() = this

    @JvmField
    val trees = ArrayList<Logger>()

    /**
     * Volatile, so a replaced array is seen by every thread without locking.
     */
    @Volatile
    @JvmField
    var loggers: Array<Logger> = emptyArray()
}
