package app.ads

import android.content.Context
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.nativead.NativeAd
import kotlinx.coroutines.flow.MutableStateFlow
import logging.AppLogs

/**
 * The base of the ad managers: the units tried in order, the published load state, the loaded ad
 * and when it loaded; and what the screens read of the ads: the native ad on the language screens
 * and the seconds waited for it.
 */
open class AdManager(@JvmField val adUnits: List<AdUnit>) {
    val ads: List<AdUnit> get() = adUnits

    /**
     * The runtime class's simple name, so each subclass logs under its own name.
     */
    @JvmField val tag: String = javaClass.simpleName
    val logTag: String get() = tag
    val TAG: String get() = tag

    /**
     * Starts at NONE, so status() is NONE before any load.
     */
    val stateFlow = MutableStateFlow(AdLoadResult.NONE)
    val loadState: MutableStateFlow<AdLoadResult> get() = stateFlow
    val loadResult: AdLoadResult get() = stateFlow.value
    fun loadResult() = stateFlow.value

    var lastLoadTime = 0L
    /**
     * Delegates to lastLoadTime; writing either changes the same value.
     */
    var adLoadedAt by this::lastLoadTime

    var appOpenAd: AppOpenAd? = null
    var nativeAd: NativeAd? = null
    var adView: AdView? = null
    val adViewObj: AdView? get() = adView
    var adWidth = 0

    /**
     * False for an empty unit list; a unit counts only when its id is non-empty.
     */
    fun isEnabled() = adUnits.any { it.isEnabled }
    fun canLoad() = isEnabled()

    /** A new load may start unless one is running. */
    val isLoadAllowed: Boolean get() = stateFlow.value != AdLoadResult.LOADING

    /** An ad loaded and not yet shown is LOADED for [AD_LIFETIME] after its load. */
    fun status(): AdStatus = when {
        stateFlow.value == AdLoadResult.LOADING -> AdStatus.LOADING
        // Example: loaded 3 h ago gives LOADED; at 4 h (14,400,000 ms) or more, or once the state
        // is IMPRESSED or FAIL, it gives NONE.
        stateFlow.value == AdLoadResult.SUCCESS && System.currentTimeMillis() - lastLoadTime < AD_LIFETIME -> AdStatus.LOADED
        else -> AdStatus.NONE
    }
    fun adStatus() = status()

    /**
     * NONE also covers a stale or already shown ad, so this is true then and a reload may start.
     */
    fun needsAd() = status() == AdStatus.NONE
    fun needsLoad() = needsAd()

    open fun dispatch() {}
    open fun destroy() {}

    /** Whether this ad is on screen. */
    open var shown = false

    /** Takes this ad off the screen. */
    open fun clear() {
        // Here only the flag is reset; the ad objects stay referenced.
        shown = false
    }

    fun onLoadCancelled(unit: AdUnit) {
        // The tag is set right before each message so it carries this manager's name.
        AppLogs.tag(tag)
        AppLogs.info("cancel: ${describe(unit)}")
    }

    /** A paid event of a shown ad, logged with its value. */
    @Suppress("UNUSED_PARAMETER")
    fun onPaidEvent(context: Context, unit: AdUnit, ad: Any, adValue: AdValue) {
        AppLogs.tag(tag)
        // valueMicros is in millionths of the currency unit: 12500 means 0.0125.
        AppLogs.info("onPaidEvent: ${describe(unit)} ${adValue.valueMicros} ${adValue.currencyCode}")
    }
    fun handleAdPaidEvent(context: Context, unit: AdUnit, ad: Any, adValue: AdValue) = onPaidEvent(context, unit, ad, adValue)

    companion object {
        /** Ads are shown within four hours of their load, as the ad network asks. */
        const val AD_LIFETIME = 4 * 3600_000L

        // Example: name "banner" and id "id1" give "banner (id1)".
        @JvmStatic
        fun describe(unit: AdUnit) = "${unit.name} (${unit.id})"

        /** The native ad of the language screens; none is loaded in this build. */
        val instance = mutableStateOf(AdManager(emptyList()))

        /** Seconds the language screen has waited for its ad (CounterPollingTask). */
        val secondsElapsed = mutableIntStateOf(0)

        /** True from the fifth second of that wait on. */
        val isWaitOver = mutableStateOf(false)

        /** The native ad on screen now, or null. */
        fun currentController(): AdManager? = instance.value.takeIf { it.shown }
    }
}
