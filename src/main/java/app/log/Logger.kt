package app.log

import android.util.Log
import logging.AppLogs

/**
 * Logger that either forwards every call to all registered loggers (mode 1)
 * or handles the message itself.
 */
open class Logger(@JvmField val callMethodWithResultHandler: Int) {
    // Tag for the next log call on the current thread.
    @JvmField
    val callCount = ThreadLocal<String>()

    fun debug(message: String?, vararg args: Any?) {
        when (callMethodWithResultHandler) {
            1 -> {
                for (logger in AppLogs.loggers) {
                    logger.debug(message, *args)
                }
            }
            else -> log(message, 3, *args)
        }
    }

    /** [debug] under its short name. */
    fun d(message: String?, vararg args: Any?) = debug(message, *args)

    /** [error] under another name. */
    fun logError(message: String?, vararg args: Any?) = error(message, *args)

    fun error(message: String?, vararg args: Any?) {
        when (callMethodWithResultHandler) {
            1 -> {
                for (logger in AppLogs.loggers) {
                    logger.error(message, *args)
                }
            }
            else -> log(message, 6, *args)
        }
    }

    fun info(message: String?, vararg args: Any?) {
        when (callMethodWithResultHandler) {
            1 -> {
                for (logger in AppLogs.loggers) {
                    logger.info(message, *args)
                }
            }
            else -> log(message, 4, *args)
        }
    }

    /**
     * Priorities follow android.util.Log: 3 debug, 4 info, 5 warn, 6 error.
     */
    fun log(message: String?, priority: Int, vararg args: Any?) {
        // The tag applies to a single call, so it is cleared from this thread as soon as it is
        // read.
        val tag = callCount.get()
        if (tag != null) {
            callCount.remove()
        }
        // Null or empty messages are dropped.
        if (message != null && message.isNotEmpty()) {
            var formatted = message
            // Formatting only runs when arguments are given, so a message with a literal '%' and
            // no arguments is not passed to String.format.
            if (args.isNotEmpty()) {
                formatted = String.format(message, *args)
            }
            when (callMethodWithResultHandler) {
                0 -> Log.println(priority, tag ?: "App", formatted)
                else -> throw AssertionError()
            }
        }
    }

    /** A message at info priority. */
    fun log(message: String?, vararg args: Any?) = info(message, *args)

    /** setTag that hands back this logger, so the next call can follow. */
    fun tag(tag: String): Logger {
        setTag(tag)
        return this
    }

    fun setTag(tag: String) {
        // Each registered logger gets the tag, but only for the calling thread.
        for (logger in AppLogs.loggers) {
            logger.callCount.set(tag)
        }
    }

    fun warn(message: String?, vararg args: Any?) {
        when (callMethodWithResultHandler) {
            1 -> {
                for (logger in AppLogs.loggers) {
                    logger.warn(message, *args)
                }
            }
            else -> log(message, 5, *args)
        }
    }
}
