/*
 * Marks the owning PandaAds as initialised when the Mobile Ads SDK reports completion, then logs
 * the name, description and latency of every adapter in the reported status map.
 */
package app.ads

import logging.AppLogs
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

class AdsInitListener(@JvmField val pandaAds: PandaAds) : OnInitializationCompleteListener {
    override fun onInitializationComplete(initializationStatus: InitializationStatus) {
        // Set before the logging loop so collectors of initStateFlow see true even if logging an
        // adapter throws.
        pandaAds.initState.value = true
        val statusMap = initializationStatus.adapterStatusMap
        for (key in statusMap.keys) {
            val adapterStatus = statusMap[key]
            AppLogs.logger.setTag(PandaAds.TAG)
            AppLogs.logger.log("Adapter name: %s, Description: %s, Latency: %d", key, adapterStatus!!.description, adapterStatus.latency)
        }
    }
}
