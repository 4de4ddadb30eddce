package com.pridatra.flash

import analytics.FirebaseAnalyticsHolder
import com.google.firebase.messaging.t_2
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

@RunWith(RobolectricTestRunner::class)
class AppTest {
    @Test
    fun startSetsUpServicesOnce() {
        val app = RuntimeEnvironment.getApplication() as App
        val adsManager = app.adsManager
        val appOpenManager = app.appOpenManager
        app.initServices()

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
}
