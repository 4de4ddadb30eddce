package callbacks

import logging.AppLogs

/** A native ad's default callbacks, given its unit id: role 11 on impression, role 12 on click. */
class AdCallbacks(private val role: Int) : (String) -> Unit {
    override fun invoke(adUnitId: String) {
        AppLogs.tag("NativeAdController")
        // Any role other than 11 is logged as a click.
        AppLogs.debug((if (role == 11) "impression: " else "click: ") + adUnitId)
    }
}
