package app.openad

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Handler
import android.os.Looper
import com.pridatra.flash.R
import app.ads.AdError2
import app.ads.AdLoadResult
import app.ads.AdManager
import app.ads.AdStatus
import app.ads.AdUnit
import app.ads.PandaAds as AdsController
import logging.AppLogs
import app.log.Logger
import app.ui.LoadingDialog
import app.ui.DispatchLambda
import app.util.AppUtils
import com.facebook.appevents.j_2
import com.google.android.gms.ads.appopen.AppOpenAd
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Pairs with an empty part are dropped; note each AdUnit is built from the second element first,
 * then the first.
 */
class AppOpenManager(adIDs: Array<Pair<String, String>>) : AdManager(
    adIDs
        .filter { it.first.isNotEmpty() && it.second.isNotEmpty() }
        .map {
            AdUnit(
                AppUtils.resolveId(it.second),
                AppUtils.resolveId(it.first)
            )
        }
) {
    // Twenty seconds for the whole sequential fetch across all units.
    val timeoutMillis = 20000L


    companion object {
        /**
         * Shows the loaded app open ad behind a short loading dialog.
         * Nothing is shown while ads are disabled or cannot be shown, another ad is showing,
         * or no ad is loaded.
         *
         * @param activity The activity that will host the ad.
         * @param onAdFailedToShow Called if the ad fails to show.
         * @param onImpression Called when the ad records an impression.
         * @param onClicked Called when the ad is clicked.
         * @param onAdOpenShow Called when the ad is shown full screen.
         * @param onAdClosed Called when the ad is dismissed.
         */
        @JvmStatic
        fun show(
            manager: AppOpenManager,
            activity: Activity,
            onNextAction: DispatchLambda = DispatchLambda(20),
            onAdFailedToShow: (AdError2) -> Unit,
            onImpression: () -> Unit,
            onClicked: () -> Unit,
            onAdOpenShow: () -> Unit,
            onAdClosed: () -> Unit
        ) {

            // Each early return only logs; none of the caller's callbacks are invoked.
            if (!manager.isEnabled()||!AdsController.getInstance().canShowAds()||AdsController.isShowingAd) {
                val logger: Logger = AppLogs.logger
                logger.setTag(manager.tag)
                logger.error("show: error enabled/canShowAds/condition/isShowingAds")
                return
            }

            // Only a LOADED ad is shown; any other status returns without touching the dialog or
            // isShowingAd.
            if (manager.status() != AdStatus.LOADED) {
                val logger: Logger = AppLogs.logger
                logger.setTag(manager.tag)
                logger.error("show: error status -> ${manager.status()}")
                return
            }

            manager.appOpenAd?.setImmersiveMode(true)
            manager.appOpenAd?.setFullScreenContentCallback(
                FullScreenCallback(
                    onClicked,
                    onAdClosed,
                    manager,
                    onAdFailedToShow,
                    onImpression,
                    onAdOpenShow
                )
            )

            // A failure creating the loading dialog is logged and the ad is still shown.
            try {
                j_2.w0(DispatchLambda(1))
                val dialog = Dialog(activity, 2131886880)
                dialog.setContentView(R.layout.loading_layout)
                dialog.show()

                LoadingDialog.dialog = dialog

            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Set before the delayed show so a second show call in the meantime is rejected by the
            // check above.
            AdsController.isShowingAd = true

            // Shows the ad 500 ms later on the main looper, behind the loading dialog; appOpenAd
            // is re-read then, so a cleared ad is skipped silently.
            Handler(Looper.getMainLooper()).postDelayed({
                manager.appOpenAd?.show(activity)
            }, 500)

        }
    }

    /**
     * Loads an app open ad in the background when ads are enabled, the device is online
     * and no ad is available yet, and publishes the result on the state flow.
     *
     * @param context The context in which the ad will be loaded.
     */
    fun loadAd(context: Context) {
        // Disabled ads and ads that cannot be shown publish FAIL at once, so observers never wait
        // on a load that will not start.
        if (!isEnabled() || !AdsController.getInstance().canShowAds() || context == null) {
            val logger: Logger = AppLogs.logger
            logger.setTag(tag)
            logger.info("loadAd: fail disable/internet/consent/billing")
            stateFlow.value = AdLoadResult.FAIL
            return
        }

        // Check if there is an active internet connection
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val capabilities = network?.let { connectivityManager.getNetworkCapabilities(it) }
        // Counts as online only with a Wi-Fi, cellular or Ethernet transport; other transports, or
        // no active network, fail.
        val isConnected = capabilities != null &&
            (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                 capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))

        if (!isConnected) {
            val logger: Logger = AppLogs.logger
            logger.setTag(tag)
            logger.info("loadAd: fail disable/internet/consent/billing")
            stateFlow.value = AdLoadResult.FAIL
            return
        }

        if (needsAd()) {
            stateFlow.value = AdLoadResult.LOADING
            // Context must be an Activity here; any other context makes this cast throw.
            val activity = context as Activity

            // A fresh scope per call, so loads are not tied to any lifecycle and concurrent calls
            // can overlap while LOADING.
            CoroutineScope(Dispatchers.IO).launch {
                StartLoadCoroutine(this@AppOpenManager, activity).run()
            }

        } else {
            val logger: Logger = AppLogs.logger
            logger.setTag(tag)
            logger.info("loadAd:ad is available ${status()}")
        }
    }
}
