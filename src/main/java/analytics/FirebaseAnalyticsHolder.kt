/*
 * Holds one process-wide FirebaseAnalytics instance for the default app, built on the first
 * request under a shared lock and reused after that.
 */
package analytics

import com.google.firebase.analytics.FirebaseAnalytics
import firebaseapp.FirebaseAppAccess

object FirebaseAnalyticsHolder {
    /**
     * Volatile so a thread that passes the unlocked null check still sees an instance fully
     * published by the thread that created it.
     */
    @Volatile
    @JvmField
    var analyticsInstance: FirebaseAnalytics? = null

    @JvmField
    val analyticsLock = Any()

    // Lazily creates the analytics instance for the default app (double-checked locking)
    @JvmStatic
    fun getAnalytics(): FirebaseAnalytics {
        if (analyticsInstance == null) {
            synchronized(analyticsLock) {
                if (analyticsInstance == null) {
                    val firebaseApp = FirebaseAppAccess.defaultApp()
                    firebaseApp.checkNotDeleted()
                    analyticsInstance = FirebaseAnalytics.getInstance(firebaseApp.applicationContext)
                }
            }
        }
        return analyticsInstance!!
    }
}
