/*
 * Logs the result of an AppsFlyer request at debug level under the tag AppsFlyerPanda, including
 * the error code and message on failure.
 */
package app.analytics

import com.appsflyer.attribution.AppsFlyerRequestListener

import logging.AppLogs

class AppsFlyerListener : AppsFlyerRequestListener {
    override fun onSuccess() {
        AppLogs.logger.setTag("AppsFlyerPanda")
        AppLogs.logger.debug("onSuccess: ")
    }

    override fun onError(errorCode: Int, message: String) {
        AppLogs.logger.setTag("AppsFlyerPanda")
        AppLogs.logger.debug("onError: $errorCode - $message")
    }
}
