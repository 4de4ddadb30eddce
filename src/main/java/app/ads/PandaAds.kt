/*
 * Coordinates consent gathering, AppsFlyer start-up and Mobile Ads initialisation for the app.
 * Constructing an object registers it as the companion's instance and, when the config carries an
 * AppsFlyerConfig, starts AppsFlyer. requestUMP fetches the consent state and hands it to
 * ConsentUpdateCallback. initMobileAds runs its body at most once per object, guarded by
 * initStarted, and starts the SDK on an IO coroutine. AdsInitListener then flips initState when
 * the SDK finishes. canShowAds and isConsentSatisfied both read canRequestAds from the lazily
 * created ConsentInformation.
 */
package app.ads

import android.app.Application
import android.os.Build
import android.webkit.WebView
import app.config.PandaAdsConfig
import app.coroutines.ExceptionHandler
import logging.AppLogs
import app.sensor.AppsFlyerConfig
import app.analytics.AppsFlyerListener
import com.appsflyer.AppsFlyerLib
import com.google.android.gms.ads.MobileAds
import app.callbacks.ConsentUpdateCallback
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.pridatra.flash.App
import com.pridatra.flash.ui.activity.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicBoolean

class PandaAds(
    @JvmField val application: App,
    @JvmField val pandaAdsConfig: PandaAdsConfig
) {
    init {
        // Set first so getInstance works as soon as construction begins; the property initialisers
        // below run after this block, in source order.
        Companion.instance = this
        AppLogs.logger.setTag(TAG)
        AppLogs.logger.log("init: ")
        // A null config passes the nullable cast and skips AppsFlyer, while a non-null value of
        // another type would throw ClassCastException.
        val appsFlyerConfig = pandaAdsConfig.appsFlyerConfig as AppsFlyerConfig?
        if (appsFlyerConfig != null) {
            AppsFlyerLib.getInstance().init("YOUR_APPSFLYER_DEV_KEY", null, application)
            AppsFlyerLib.getInstance().setDebugLog(false)
            AppsFlyerLib.getInstance().start(application, "YOUR_APPSFLYER_DEV_KEY", AppsFlyerListener())
        }
    }

    @JvmField val initStarted: AtomicBoolean = AtomicBoolean(false)
    /**
     * Created on first use, so the UMP lookup happens only when consent is first requested or
     * checked.
     */
    @JvmField val consentInformationLazy: Lazy<ConsentInformation> = lazy { UserMessagingPlatform.getConsentInformation(application) }

    val consentInformation get() = consentInformationLazy

    /** Asks for the user's consent state; ConsentUpdateCallback then shows the form or initialises the ads. */
    fun requestUMP(activity: MainActivity) {
        // The trailing lambda is the failure listener: on failure the error is only logged, and
        // ConsentUpdateCallback is not invoked.
        consentInformation.value.requestConsentInfoUpdate(activity, ConsentRequestParameters.Builder().build(), ConsentUpdateCallback(this, activity)) {
            AppLogs.tree.tag(TAG).debug("requestUMP: ${it.message}")
        }
    }

    /**
     * Starts false and becomes true only when AdsInitListener receives the SDK's completion;
     * initStateFlow is the read-only view for observers.
     */
    @JvmField val initState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    @JvmField val initStateFlow: StateFlow<Boolean> = initState.asStateFlow()

    fun isConsentSatisfied(): Boolean {
        // True only when ads may be requested: consent is gathered or not needed.
        return consentInformationLazy.value.canRequestAds()
    }

    fun initializeAds() = initMobileAds()

    /** Ads are requested and shown only with consent. */
    fun canShowAds() = isConsentSatisfied()

    fun initMobileAds() {
        // getAndSet returns the previous value, so only the first call proceeds; later calls, from
        // any thread, return at once.
        if (initStarted.getAndSet(true)) {
            return
        }
        AppLogs.logger.setTag(TAG)
        AppLogs.logger.log("initMobileAds: ")
        try {
            // From Android P a WebView data directory may be used by only one process, so a
            // secondary process gets a suffix named after itself.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                val processName = Application.getProcessName()
                if (application.packageName != processName) {
                    WebView.setDataDirectorySuffix(processName)
                }
            }
        } catch (e: Exception) {
            // Failing to separate the WebView data directory is not fatal.
        }
        // Runs off the caller's thread; uncaught failures in the coroutine go to the
        // ExceptionHandler in its context.
        CoroutineScope(Dispatchers.IO + ExceptionHandler(this)).launch {
            MobileAds.initialize(application, AdsInitListener(this@PandaAds))
        }
    }

    companion object {
        @Volatile
        @JvmField
        var instance: PandaAds? = null

        /**
         * Shared flag, also read and written under the name isShowingAd, which delegates to this
         * property.
         */
        @JvmField
        var initialized: Boolean = false

        /** A full-screen ad is showing: the flag [initialized] under the name the ad code sets. */
        var isShowingAd by this::initialized

        /**
         * Throws if no PandaAds has been constructed yet.
         */
        fun getInstance(): PandaAds = instance!!

        @JvmField
        val TAG: String = "PandaAds"
    }
}
