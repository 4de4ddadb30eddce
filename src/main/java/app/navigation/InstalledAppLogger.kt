/*
 * Reads the current AppFeatures item list once and passes each item's package name to a kind-0
 * AnalyticsLambda.
 */
package app.navigation

import app.analytics.AnalyticsLambda
import app.features.AppFeatures

class InstalledAppLogger {
    suspend fun run() {
        val list = AppFeatures.items.value
        for (item in list) {
            val packageName = item.packageName
            com.facebook.appevents.j_2.w0(AnalyticsLambda(packageName, 0))
        }
    }
}
