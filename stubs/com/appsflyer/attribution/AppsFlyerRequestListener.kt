// Stand-in for the AppsFlyer SDK's request listener (not served).
package com.appsflyer.attribution

interface AppsFlyerRequestListener {
    fun onSuccess()
    fun onError(i: Int, message: String)
}
