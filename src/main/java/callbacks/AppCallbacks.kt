package callbacks

import logging.AppLogs

/**
 * The app's callbacks to the ads module. Role 1 runs when the process comes back to the
 * foreground (AppOpenManager's processLifecycleObserver); role 4 runs for the ads config's events.
 */
class AppCallbacks(private val role: Int) : () -> Unit {
    override fun invoke() {
        AppLogs.tag("AppCallbacks")
        // Every role other than 1, not only 4, is logged as an ads event.
        AppLogs.debug(if (role == 1) "process resumed" else "ads event")
    }
}
