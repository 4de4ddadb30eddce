// Stand-in for the Xiaomi GetApps install-referrer listener (com.miui.referrer, not served): told
// the response code when the referrer client's setup has finished.
package app.referrer.api

interface ReferrerStateListener {
    fun onGetAppsReferrerSetupFinished(responseCode: Int)
}
