/*
 * Loads and shows a resume (app-open) ad by listening to both per-activity callbacks and
 * whole-process foreground events. Constructing it registers both listeners and publishes it as
 * the companion instance. When an allowed activity pauses, an ad is preloaded through the lazily
 * built ResumeAdManager. When the process returns to the foreground, the ad is shown on
 * currentActivity unless a guard stops it. Two flags, shared through the delegated aliases, drive
 * the guards: adLoaded must be true before any load or show, and adResumeDisabled suppresses a
 * single resume.
 */
package u8

import app.config.PandaAdsConfig
import com.google.android.gms.ads.appopen.AppOpenAd
import app.ads.PandaAds
import app.openad.ResumeAdManager
import com.pridatra.flash.App
import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import logging.AppLogs

class AppOpenManager(
    application: App, val pandaAdsConfig: PandaAdsConfig

) : Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {

    /**
     * Built on first access through isAdAvailable, loadAd or showAd, so constructing the manager
     * alone creates no ResumeAdManager.
     */
    private val resumeAdHelper: Lazy<ResumeAdManager> = lazy {


        ResumeAdManager(
            pandaAdsConfig

        )


    }

    /**
     * Master switch, set true only in init. When it is false, onActivityPaused and onResume do
     * nothing.
     */
    var resumeAdsEnabled: Boolean = false
    /**
     * One-shot skip. While it is true, onActivityPaused loads nothing, and the next onResume
     * resets it to false and returns without showing.
     */
    var adResumeDisabled: Boolean = false
    /**
     * Gates both loading and showing. This class only reads it; the aliases below are the names
     * its writers use.
     */
    var adLoaded = false
    var appOpenAd: AppOpenAd? = null
    val initialized: Boolean = true

    /**
     * Written only in onActivityStarted while PandaAds.initialized is false, and cleared when that
     * same activity is destroyed. When it is null at onResume, no ad is shown.
     */
    var currentActivity: Activity? = null

    /** Runs on each return of the process to the foreground. */
    var processLifecycleObserver: (() -> Unit)? = null

    /** Resume ads wait until the main screen has been shown once: [adLoaded] as the main screen sets it. */
    var isMainScreenShown by this::adLoaded

    /** Set when a screen's button leads home (the uninstall explore screen's): the main screen is shown. */
    var navigated by this::adLoaded

    /** Skips the next resume ad, as a click action does. */
    var skipNextAd by this::adResumeDisabled

    /** Leaving the app on purpose (share, policy page) skips the next resume ad (session.SessionState's flag). */
    var leavingApp by this::adResumeDisabled

    /** A click on an ad, which leaves the app, skips the next resume ad while resume ads are on. */
    val adsClickEnabled get() = resumeAdsEnabled
    /**
     * Reads the same flag as adsClickEnabled. isClicked and adClicked are further names for
     * adResumeDisabled, so setting any of them skips the next resume ad.
     */
    val watchAdClicks get() = resumeAdsEnabled
    var isClicked by this::adResumeDisabled
    var adClicked by this::adResumeDisabled

    /** A resume ad is loaded and ready to show. */
    val isAdAvailable get() = resumeAdHelper.value.isAdAvailable()

    /**
     * Registration runs on every construction, so instance always points at the newest manager.
     */
    init {
        instance = this
        application.registerActivityLifecycleCallbacks(this)
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        resumeAdsEnabled = true
    }


    companion object {
        const val TAG = "AppOpenManager"
        var instance: AppOpenManager? = null

        /**
         * Java callers see this as requireInstance(). It throws NullPointerException when no
         * manager has been constructed yet.
         */
        @JvmName("requireInstance")
        fun getInstance(): AppOpenManager = instance!!
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    /**
     * Tracks the started activity only while PandaAds.initialized is false; once that is true,
     * currentActivity keeps its last value.
     */
    override fun onActivityStarted(activity: Activity) {

        if (PandaAds.initialized.not()) {
            currentActivity = activity
        }

    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
        AppLogs.logger.tag(TAG).debug("onActivityPaused: ${activity.javaClass.simpleName}")
        val splashNotActive = PandaAds.initialized.not()
        // True only when resume ads are on and no skip is pending. With resumeAdsEnabled=true and
        // adResumeDisabled=false, (false||false).not() gives true; flipping either flag makes it
        // false.
        val resumeAllowed = (resumeAdsEnabled.not() || adResumeDisabled).not()
        // True when the activity's class name matches none of resumeActivities. A load needs this
        // to be false, so only listed activities preload.
        val notInResumeActivities =
            pandaAdsConfig.resumeActivities.firstOrNull { it.name == activity.componentName.className } == null
        // Matched by class name. If several entries match, the last one is kept, though only null
        // versus non-null is used.
        var resumeDisabled: Class<*>? = null
        pandaAdsConfig.resumeDisabledActivities.forEach { disabled ->
            if (activity.componentName.className == disabled.name) {
                resumeDisabled = disabled
            }
        }
        val adResumeEnabled =
            resumeDisabled == null && notInResumeActivities.not() && adLoaded


        // The ad is only loaded here, on pause; showing waits for the process-level onResume.
        if (splashNotActive && resumeAllowed) {
            if (adResumeEnabled) {
                AppLogs.logger.tag(TAG).debug("onActivityPaused: load Ads resume ${activity.componentName.className}")
                resumeAdHelper.value.loadAd(activity)
                return
            }
            AppLogs.logger.tag(TAG).debug("onActivityPaused: skip ads resume")
        }

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        // A destroyed activity is not kept; the next started one takes its place.
        if (currentActivity === activity) currentActivity = null
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // The hook fires on every foreground return, before any ad check can return early.
        processLifecycleObserver?.invoke()
        val shouldShowAdsResume =
            resumeAdsEnabled && adLoaded


        if (shouldShowAdsResume.not()) {
            AppLogs.logger.tag(TAG).debug("onResume: skip ad resume")
            return
        }
        // Consumes the skip flag, so one set suppresses exactly one show and the next foreground
        // return can show again.
        if (adResumeDisabled) {
            adResumeDisabled = false
            AppLogs.logger.tag(TAG).debug("onResume: disableAdResumeByClickAction")
            return
        }
        // Blocks the show when currentActivity's class name is listed in resumeDisabledActivities.
        // A null currentActivity matches nothing.
        var adResumeDisabledInActivity = false
        pandaAdsConfig.resumeDisabledActivities.forEach { disabled ->
            if (disabled.name == currentActivity?.componentName?.className) {
                adResumeDisabledInActivity = true
                return@forEach
            }
        }
        if (adResumeDisabledInActivity) {
            AppLogs.logger.tag(TAG).debug("onResume: disable ad resume in this activity")
            return
        }
        AppLogs.logger.tag(TAG).debug("onResume: show ads resume")

        // The show needs the process to be at least STARTED; otherwise the only result is a log
        // line.
        val started = ProcessLifecycleOwner.get().lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)
        if (started.not()) {

            AppLogs.logger.tag(TAG).debug("onShowAdsResume: app not started")

        } else if (currentActivity != null) {
            // A dismiss or any failure reloads an ad on currentActivity so one is ready for the
            // next return. onAdLoaded keeps the delivered ad in appOpenAd.
            resumeAdHelper.value.showAd(
                currentActivity!!, onAdLoaded = {
                    appOpenAd = it
                }, onAdDismiss = {
                    resumeAdHelper.value.loadAd(currentActivity!!)
                }, onAdFailed = {
                    resumeAdHelper.value.loadAd(currentActivity!!)
                }, onAdShow = {
                }, onAdShowFailed = {
                    resumeAdHelper.value.loadAd(currentActivity!!)
                })
        }
    }
}
