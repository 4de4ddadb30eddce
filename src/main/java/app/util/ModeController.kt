package app.util

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import app.flashmode.FlashMode

/** The torch panel's state (mode, running effect, timer) and its mode, timer and on/off callbacks. */
class ModeController(
    val onModeSelected: (Any?) -> Unit = {},
    val onTimerChange: (Any?) -> Unit = {},
    val onToggle: (Any?) -> Unit = {},
) {
    // Each instance starts with torch mode, no effect running and the timer at 1.
    val currentMode = mutableStateOf(FlashMode.TORCH)
    val isEffectActive = mutableStateOf(false)
    val timer = mutableFloatStateOf(1f)
}
