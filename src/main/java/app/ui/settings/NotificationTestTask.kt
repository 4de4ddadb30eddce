package app.ui.settings

import logging.AppLogs
import kotlinx.coroutines.delay

/**
 * Flashes the torch to mimic a notification preview, oscillating at the
 * configured interval for the configured time before turning the LED back off.
 */
class NotificationTestTask(private val viewModel: StateFlowProvider) {
    suspend fun run() {
        val torchManager = viewModel.torchManager
        // Defaults of 500 and 2000 apply when the preferences hold no value. The blinking lasts
        // until turnOffTorch after the delay, or until the run is cancelled.
        torchManager.blinkByInterval(viewModel.prefUtils.prefs.getInt("notificationSpeed", 500))
        try {
            delay(viewModel.prefUtils.prefs.getInt("notificationTime", 2000).toLong())
        } finally {
            torchManager.turnOffTorch()
        }
        AppLogs.setTag(viewModel.TAG)
        AppLogs.debug("testNotification: end test")
    }
}
