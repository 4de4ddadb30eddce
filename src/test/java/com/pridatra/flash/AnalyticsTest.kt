/*
 * Robolectric tests of what lands in the recorded analytics events. The first test checks that the
 * first screen logs its view and its click events under its screen name. The second checks how the
 * ads behave when the remote config defaults have no reload times. Each test starts with the
 * shared event list cleared.
 */
package com.pridatra.flash

import ads.NativeAdLoader
import analytics.FirebaseAnalyticsHolder
import android.app.Activity
import androidx.compose.runtime.mutableStateOf
import app.ads.AdLoadResult
import app.ads.banner.BannerType
import app.ads.banner.bannerFastReloadCoroutine
import app.ads2.NativeAdController
import com.pridatra.flash.domain.model.Language
import com.pridatra.flash.ui.activity.MainActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1200dp")
class AnalyticsTest {
    private val app get() = RuntimeEnvironment.getApplication() as App
    /**
     * A getter, so every use reads the holder's list afresh; it is cleared under that list's own
     * lock.
     */
    private val events get() = FirebaseAnalyticsHolder.getAnalytics().events

    @Before
    fun noEventsYet() = synchronized(events) { events.clear() }

    @Test
    fun aScreenLogsItsViewAndItsClicksUnderItsName() {
        animationsOff()
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        val french = Language("fr").nameBase
        // Waiting until the French name is on screen means the language screen has been composed,
        // so its screen_view should already be logged.
        assertTrue(runUntil { french in screenTexts(activity) })
        assertTrue(events.any { it.first == "screen_view" && it.second?.getString("screen_name") == "LanguageScreen" })

        click(activity, french)
        assertTrue(events.any { it.first == "LanguageScreen_select" })
        controller.pause().stop().destroy()
        // The condition is never true, so this call only waits out its 200 and lets pending work
        // after destroy run before the next test.
        runUntil(200) { false }
    }

    @Test
    fun adsReadTheRemoteConfigDefaultsAndLogTheirLoadTime() {
        // Waits up to 10 s for the remote config to be ready, so that the ad code reads the config
        // defaults.
        runBlocking { withTimeout(10_000) { app.readyState.first { it } } }
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        // No banner_reload_time: the fast reload is off, nothing is loaded.
        val banner = NativeAdLoader(arrayOf("banner_home" to "unit-banner"), "banner_home", BannerType.BANNER_COLLAPSIBLE)
        // The state starts as FAIL. With no banner_reload_time in the defaults, nothing is loaded
        // and the state ends at NONE.
        runBlocking { bannerFastReloadCoroutine(banner, activity, mutableStateOf(AdLoadResult.FAIL)) }
        assertEquals(AdLoadResult.NONE, banner.loadState.value)

        // No native_min_time_reload: an ad just impressed is replaced at once, and its load time logged.
        val native = NativeAdController(arrayOf("native_home" to "unit-native"))
        native.stateFlow.value = AdLoadResult.IMPRESSED
        // The last load time is set to now, so any non-zero minimum reload time would hold the
        // reload back. The SUCCESS that follows shows that none applies.
        native.lastLoadTime = System.currentTimeMillis()
        native.loadAd(activity)
        assertTrue(runUntil { native.loadResult == AdLoadResult.SUCCESS })
        assertTrue(events.any { it.first == "time_native_home" && it.second!!.containsKey("time") })
    }
}
