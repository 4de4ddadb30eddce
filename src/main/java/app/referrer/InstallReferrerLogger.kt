/*
 * Writes install-referrer messages to the Android log under one tag, each gated by Log.isLoggable,
 * and reports a setup result by logging a warning and then passing the response code to the
 * listener.
 */
package app.referrer

import android.util.Log
import app.referrer.api.ReferrerStateListener

object InstallReferrerLogger {
    @JvmStatic
    fun logVerbose(strMess: String) {
        // 2 is Log.VERBOSE; the 5 below is Log.WARN.
        if (Log.isLoggable("InstallReferrerClient", 2)) {
            Log.v("InstallReferrerClient", strMess)
        }
    }

    @JvmStatic
    fun logWarning(strMess: String) {
        if (Log.isLoggable("InstallReferrerClient", 5)) {
            Log.w("InstallReferrerClient", strMess)
        }
    }

    @JvmStatic
    fun reportSetupFinished(
        strMess: String,
        responseCode: Int,
        stateListener: ReferrerStateListener
    ) {
        logWarning(strMess)
        stateListener.onGetAppsReferrerSetupFinished(responseCode)
    }
}
