// Stand-in for the Firebase app (not served): the default app of this process, and the
// components that callers look up on it.
package core

import android.content.Context
import crashlytics.CrashReporter
import remoteconfig.RemoteConfigProvider

class AppInstance(val applicationContext: Context) {
    private val components = HashMap<Class<*>, Any>()

    /**
     * An empty body, where Firebase throws for a deleted app; this stub has no delete.
     */
    fun checkNotDeleted() = Unit

    fun get(type: Class<*>): Any? = synchronized(components) {
        components[type] ?: when (type) {
            RemoteConfigProvider::class.java -> RemoteConfigProvider(applicationContext)
            CrashReporter::class.java -> CrashReporter(applicationContext)
            else -> null
        }?.also { components[type] = it }
    }

    companion object {
        private val defaultInstance by lazy {
            // The real default app is made by an init provider at start; here it is made on first
            // use, for the process's Application.
            val application = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null)
            AppInstance(application as Context)
        }

        fun getDefault(): AppInstance = defaultInstance

        fun defaultApp(): AppInstance = getDefault()
    }
}
