/*
 * Handles one callback value, and kind decides how. Kind 0 takes a picked FlashMode, kind 1 stores
 * a Float as the timer, and any other kind turns the effect on or off from a Boolean. Every kind
 * works on the torchController state (currentMode, isEffectActive, timer) and drives torchManager,
 * so each call sees what earlier calls stored.
 */
package app.ui.settings

import app.flashmode.FlashMode

class TorchCallbacks(
    private val viewModel: StateFlowProvider,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val it = p1 as FlashMode
                val controller = viewModel.torchController
                val currentValue = controller.currentMode.value
                val isEffectActive = controller.isEffectActive
                val currentMode = controller.currentMode
                val torchManager = viewModel.torchManager
                // Branches are tried in order, so a mode equal to the current one always takes the
                // first branch. For example, picking SOS while SOS runs turns the torch off
                // instead of restarting it.
                when (it) {
                    // Selecting the running mode again switches back to the plain torch
                    currentValue -> {
                        torchManager.turnOffTorch()
                        currentMode.value = FlashMode.TORCH
                        isEffectActive.value = false
                    }

                    FlashMode.SOS -> {
                        // toInt drops the fraction, so a timer of 3.7 gives 3 blinks.
                        torchManager.blinkByTimes(times = controller.timer.floatValue.toInt())
                        currentMode.value = FlashMode.SOS
                        isEffectActive.value = true
                    }

                    FlashMode.DJ -> {
                        torchManager.blinkByTimes(times = controller.timer.floatValue.toInt())
                        currentMode.value = FlashMode.DJ
                        isEffectActive.value = true
                    }

                    else -> {}
                }
            }

            1 -> {
                val it = p1 as Float
                // The value is only stored, so a running effect keeps its count until the next
                // start.
                viewModel.torchController.timer.floatValue = it
            }

            else -> {
                val it = p1 as Boolean
                val controller = viewModel.torchController
                val torchManager = viewModel.torchManager
                when (controller.currentMode.value) {
                    // In TORCH and SOS, true starts blinking and false turns the torch off; in DJ,
                    // the flag goes straight to setTorchEnabled.
                    FlashMode.TORCH -> {
                        if (it) {
                            torchManager.blinkByTimes(times = controller.timer.floatValue.toInt())
                        } else {
                            torchManager.turnOffTorch()
                        }
                    }

                    FlashMode.SOS -> {
                        if (it) {
                            torchManager.blinkByTimes(times = controller.timer.floatValue.toInt())
                        } else {
                            torchManager.turnOffTorch()
                        }
                    }

                    FlashMode.DJ -> {
                        torchManager.setTorchEnabled(it)
                    }
                }
                // The flag is recorded whatever the mode, even when no branch above matched.
                controller.isEffectActive.value = it
            }
        }
    }
}
