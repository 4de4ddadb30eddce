// Stand-in for the AppsFlyer SDK (not served; an attribution service): it keeps the key it is
// given and answers start with an error, since no AppsFlyer server can be reached here.
package com.appsflyer

import android.content.Context
import com.appsflyer.attribution.AppsFlyerRequestListener

class AppsFlyerLib private constructor() {
    var devKey: String? = null
        private set
    var debugLog = false
        private set

    /**
     * This drops the conversion listener, which the SDK would call.
     */
    @Suppress("UNUSED_PARAMETER")
    fun init(key: String, listener: Any?, context: Context): AppsFlyerLib = apply { devKey = key }

    fun setDebugLog(enabled: Boolean) {
        debugLog = enabled
    }

    @Suppress("UNUSED_PARAMETER")
    fun start(context: Context, key: String, listener: AppsFlyerRequestListener) {
        listener.onError(-1, "no AppsFlyer server in this build")
    }

    companion object {
        private val instance = AppsFlyerLib()

        fun getInstance() = instance
    }
}
