/*
 * Sends an event with an optional parameter bundle to Firebase Analytics, then writes the name and
 * bundle to AppLogs under the FirebaseAnalyticsUtil tag.
 */
package app.analytics

import analytics.FirebaseAnalyticsHolder
import android.os.Bundle
import logging.AppLogs

object AnalyticsLogger {
    fun logEvent(bundle: Bundle?, eventName: String) {
        FirebaseAnalyticsHolder.getAnalytics().logEvent(eventName, bundle)
        val logger = AppLogs.logger
        logger.tag("FirebaseAnalyticsUtil")
        logger.log("logEvent: $eventName - $bundle")
    }
}
