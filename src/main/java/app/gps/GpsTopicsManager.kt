/*
 * Holds a process-wide enabled flag that only enable sets, and only while CrashTracker does not
 * report this class as crashing.
 */
package app.gps

import app.crash.CrashTracker
import java.util.concurrent.atomic.AtomicBoolean

class GpsTopicsManager {
    companion object {
        @JvmField
        val enabled = AtomicBoolean(false)

        @JvmStatic
        fun enable() {
            // Does nothing while the crash tracker has disabled this class
            if (CrashTracker.isCrashing(GpsTopicsManager::class.java)) {
                return
            }
            try {
                enabled.set(true)
            } catch (throwable: Throwable) {
                // Any throwable is reported against this class and is not passed on to the caller.
                CrashTracker.reportCrash(GpsTopicsManager::class.java, throwable)
            }
        }
    }
}
