package app.ads

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.startup.InitializationProvider
import app.ads.interstitial.InterstitialAdManager
import app.ads2.AdManager as NativeAds
import app.ads2.NativeAdController
import app.openad.AppOpenManager
import com.google.android.gms.ads.AdView
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.messaging.t_2
import com.pridatra.flash.App
import com.pridatra.flash.R
import com.pridatra.flash.animationsOff
import com.pridatra.flash.click
import com.pridatra.flash.runUntil
import com.pridatra.flash.screenTexts
import com.pridatra.flash.startOnHome
import com.pridatra.flash.ui.activity.MainActivity
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AdsTest {
    /**
     * Read on each use rather than once, so a test always sees the current application.
     */
    private val app get() = RuntimeEnvironment.getApplication() as App

    /** The user's answer on consent, which only a test gives: the consent stand-in allows ads by itself. */
    private fun consent(given: Boolean) = UserMessagingPlatform.getConsentInformation(app).setCanRequestAds(given)

    private val activities = ArrayList<ActivityController<MainActivity>>()

    /** The app's activity, started as the launcher starts it. */
    private fun launch() = Robolectric.buildActivity(MainActivity::class.java).also { activities += it }

    @Before
    fun noAnimations() = animationsOff()

    // Leaves no screen running into the next test.
    @After
    fun close() {
        // Only screens not already destroyed are taken down, in lifecycle order: pause, stop,
        // destroy.
        activities.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() }
        // The condition never holds, so this runs for the full 200 ms and lets work posted by the
        // teardown finish.
        runUntil(200) { false }
    }

    /**
     * With 0 this runs only tasks already due. A larger value also moves the looper's clock
     * forward, so delayed tasks run too.
     */
    private fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Runs the main looper until [done], as a load's background work posts back to it. */
    private fun await(done: () -> Boolean) {
        // 500 rounds with a 10 ms sleep give about 5 s of real time. The sleep lets background
        // threads progress, which idling the looper alone does not.
        repeat(500) {
            idle()
            if (done()) return
            Thread.sleep(10)
        }
        fail("timed out")
    }

    @Test
    fun refusedConsentKeepsTheAdsFromInitialising() {
        consent(false)
        launch().setup()
        // 500 ms of looper time, so a delayed start of the ads would have happened by now.
        idle(500)
        assertFalse(app.adsManager.initStarted.get())
    }

    @Test
    fun interstitialShowsAndItsDismissGoesOn() {
        val activity = launch().setup().get()
        val ad = InterstitialAdManager(arrayOf("inter_home" to "aW50ZXI="))
        ad.loadAd(activity)
        await { ad.loadState.value == AdLoadResult.SUCCESS }

        var next = false
        ad.show(activity, onDismissed = { next = true }, onFailedToShow = {}, onShowed = {})
        // The state turns IMPRESSED as soon as show is called, before any looper run.
        assertEquals(AdLoadResult.IMPRESSED, ad.loadState.value)
        // Dismissing the ad's dialog fires onDismissed only after the looper runs.
        ShadowDialog.getLatestDialog().dismiss()
        idle()
        assertTrue(next)
        assertFalse(PandaAds.isShowingAd)
    }

    @Test
    fun plainStartInitialisesTheAdsAndTheHomeBannerIsReplacedOnItsReloadTime() {
        // Waits up to 10 s for the start job to report ready before the reload time is written.
        runBlocking { withTimeout(10_000) { app.readyState.first { it } } }
        // As the remote config's fetch stores it.
        t_2.f.b.edit().putLong("banner_reload_time", 3000).commit()
        val activity = startOnHome().also { activities += it }.get()
        // Depth-first search of the view tree for the first AdView, or null if there is none.
        fun banner(view: View = activity.window.decorView): AdView? =
            view as? AdView ?: (view as? ViewGroup)?.children?.firstNotNullOfOrNull(::banner)
        await { app.adsManager.initState.value }
        await { banner()?.isAttachedToWindow == true }
        // The response id tells a reloaded banner apart from the one first shown.
        val first = banner()!!.responseInfo!!.responseId

        // Moves the clock by the 3000 ms reload time written above.
        idle(3000)
        await { banner()?.responseInfo?.responseId.let { it != null && it != first } }
    }

    @Test
    fun uninstallScreenShowsTheNativeAdInItsLayout() {
        // The shared holder's value is kept and restored in finally, so later tests find it
        // unchanged.
        val none = NativeAds.nativeAd.value
        NativeAds.nativeAd.value = NativeAdController(arrayOf("native_uninstall" to "bmF0aXZl"))
        try {
            // As the uninstall shortcut opens the app.
            val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("KEY_OPEN_TYPE", 3))
                .also { activities += it }.setup().get()
            val next = app.getString(R.string.set_alert_for_a_movement)
            assertTrue(runUntil { next in screenTexts(activity) })
            click(activity, next)
            await { activity.window.decorView.findViewById<TextView>(R.id.ad_headline)?.text == "Ad" }
        } finally {
            NativeAds.nativeAd.value = none
        }
    }

    @Test
    fun appOpenAdWaitsForConsentAndShowsOnce() {
        consent(false)
        val activity = launch().setup().get()
        val ad = AppOpenManager(arrayOf("open_splash" to "b3Blbg=="))
        ad.loadAd(activity)
        // With consent refused, the load fails at once instead of waiting.
        assertEquals(AdLoadResult.FAIL, ad.stateFlow.value)
        consent(true)
        ad.loadAd(activity)
        await { ad.stateFlow.value == AdLoadResult.SUCCESS }

        var shown = 0
        var closed = false
        fun show() = AppOpenManager.show(
            ad, activity, onAdFailedToShow = {}, onImpression = {}, onClicked = {},
            onAdOpenShow = { shown++ }, onAdClosed = { closed = true },
        )
        show()
        idle(500)
        assertEquals(1, shown)
        ShadowDialog.getLatestDialog().dismiss()
        idle()
        assertTrue(closed)
        // A shown ad is not shown again.
        show()
        idle(500)
        assertEquals(1, shown)
    }

    @Test
    fun resumeAdShowsOnReturnOnceTheMainScreenWasShown() {
        // Android starts the manifest's providers (here the process lifecycle) with the process; Robolectric does not.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.pridatra.flash.androidx-startup")
        app.adsManager.pandaAdsConfig.resumeAdIds = arrayOf("open_resume" to "cmVzdW1l")
        val activity = launch().setup()
        fun leave() {
            activity.pause()
            // Waits until an ad is ready, or stops waiting when the main screen is not marked
            // shown, since then no ad is expected.
            await { u8.AppOpenManager.getInstance().isAdAvailable || !u8.AppOpenManager.getInstance().isMainScreenShown }
            activity.stop()
            // 1000 ms spent in the background before the return.
            idle(1000)
        }
        leave()
        activity.restart().resume()
        idle(500)
        // The main screen has not been marked shown yet, so no ad opens on return.
        assertNull(ShadowDialog.getLatestDialog())

        // As the main screen does when it shows.
        u8.AppOpenManager.getInstance().isMainScreenShown = true
        leave()
        activity.restart().resume()
        idle(500)
        assertTrue(PandaAds.isShowingAd)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        ShadowDialog.getLatestDialog().dismiss()
        idle()
        assertFalse(PandaAds.isShowingAd)

        // Leaving on purpose (as the settings' share row does) skips the next one.
        u8.AppOpenManager.getInstance().leavingApp = true
        leave()
        activity.restart().resume()
        idle(500)
        assertFalse(PandaAds.isShowingAd)
    }
}
