/*
 * Chains onto the handler passed in. For a non-null throwable it scans the frames of the throwable
 * and then of each cause. At the first frame that l.D accepts, it passes the throwable to p_2.u
 * and reports it through v5.a_2.m with b_2.CrashReport, then defers to defaultHandler.
 */
package crash

import A4.b_2

import H.p_2

import Xa.l

import u5.e_2

class CrashHandler(
    @JvmField val defaultHandler: Thread.UncaughtExceptionHandler?,
) : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(
        thread: Thread,
        throwable: Throwable?,
    ) {
        if (throwable != null) {
            // Walk the cause chain; stops at the first matching frame or a self-referencing cause.
            var cause: Throwable? = throwable
            var lastCause: Throwable? = null
            outer@ while (cause != null && cause !== lastCause) {
                for (element in cause.stackTrace) {
                    if (l.D(element)) {
                        p_2.u(throwable)
                        v5.a_2.m(throwable, b_2.CrashReport).b()
                        break@outer
                    }
                }
                lastCause = cause
                cause = cause.cause
            }
        }

        // Reached in every case, whether a frame matched or not and also for a null throwable, so
        // the earlier handler still runs.
        defaultHandler?.uncaughtException(thread, throwable)
    }

    companion object {
        @JvmField
        val lock = e_2(4)

        @JvmField
        var instance: CrashHandler? = null
    }
}
