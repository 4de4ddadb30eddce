package app.ui.settings

import kotlinx.coroutines.delay

class PhoneTestTask(private val viewModel: StateFlowProvider) {
    suspend fun run() {
        viewModel.torchManager.blinkByInterval(
            viewModel.prefUtils.prefs.getInt("phoneSpeed", 500)
        )
        // This is a fixed three-second run, unlike the notification test's preference-driven
        // duration. The torch goes off at its end, or when the run is cancelled.
        try {
            delay(3000L)
        } finally {
            viewModel.torchManager.turnOffTorch()
        }
    }
}
