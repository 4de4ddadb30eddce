package tracking

import analytics.FirebaseAnalyticsHolder
import logging.AppLogs

/**
 * Kind 0 of app.analytics.ActionTask: logs the analytics event named [target]. ActionTask itself
 * is not in the build yet (its other kinds need the torch, ads and service code).
 */
class TrackedEvent(private val target: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        val name = target as String
        FirebaseAnalyticsHolder.getAnalytics().logEvent(name, null)
        AppLogs.logger.tag("FirebaseAnalyticsUtil")
        AppLogs.logger.log("logEvent: $name")
        return Unit
    }
}
