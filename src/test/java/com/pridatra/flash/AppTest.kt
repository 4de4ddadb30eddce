/*
 * Robolectric tests of the App's startup. One test calls initServices again on the application
 * Robolectric built. It then checks that the ads and app-open managers are the same objects as
 * before, that the remote-config manager is t_2.f, that all four consent keys read "granted" and
 * that readyState turns true. The other test waits for the first start to store "user_d0". It then
 * moves the stored application day back three days and runs the start task twice, expecting a
 * single "user_d3" event. Both tests wait under a 10-second timeout because the start work runs in
 * the background.
 */
package com.pridatra.flash

import analytics.FirebaseAnalyticsHolder
import android.content.Context
import com.google.firebase.messaging.t_2
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import logging.AppLogs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import startup.AppStartTask
import java.time.LocalDate

@RunWith(RobolectricTestRunner::class)
class AppTest {
    @Test
    fun startSetsUpServicesOnce() {
        val app = RuntimeEnvironment.getApplication() as App
        val adsManager = app.adsManager
        val appOpenManager = app.appOpenManager
        // The managers are captured before this call, so the assertSame checks show that a
        // repeated initServices reuses them instead of building new ones.
        app.initServices()

        // Passes if any registered logger has callMethodWithResultHandler equal to 0.
        assertTrue(AppLogs.loggers.any { it.callMethodWithResultHandler == 0 })
        assertSame(adsManager, app.adsManager)
        assertSame(appOpenManager, app.appOpenManager)
        assertSame(app.remoteConfigManager, t_2.f)
        val consent = FirebaseAnalyticsHolder.getAnalytics().a.consent
        for (key in listOf("ad_storage", "analytics_storage", "ad_user_data", "ad_personalization")) {
            assertEquals("granted", consent.getString(key))
        }
        // The start job marks the app ready once the remote config has been fetched.
        runBlocking { withTimeout(10_000) { app.readyState.first { it } } }
    }

    @Test
    fun startLogsTheRetentionDayOnce() {
        val app = RuntimeEnvironment.getApplication() as App
        val prefs = app.getSharedPreferences(app.prefsName, Context.MODE_PRIVATE)
        // The first start records its day.
        runBlocking { withTimeout(10_000) { while (!prefs.contains("user_d0")) delay(10) } }
        // Stores the day as today's epoch day minus 3 (for example 19000 becomes 18997), so the
        // next start counts as day 3.
        prefs.edit().putInt("ads_application_day", LocalDate.now().toEpochDay().toInt() - 3).commit()

        // Two runs in one blocking scope. Only one "user_d3" event may result, so the second run
        // must not log that day again.
        runBlocking { repeat(2) { AppStartTask(app, null).invoke(this) } }
        assertEquals(1, FirebaseAnalyticsHolder.getAnalytics().events.count { it.first == "user_d3" })
    }
}
