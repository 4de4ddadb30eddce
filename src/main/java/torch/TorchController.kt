package torch

import android.content.Context
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.os.Build
import android.os.SystemClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import logging.AppLogs

/**
 * The camera's torch (the first camera with a flash): on, off, and blinking. One blink runs at a
 * time: a new one replaces it, and it runs until stopped or its time is up.
 */
class TorchController(context: Context) {
    private val cameraManager = context.getSystemService(CameraManager::class.java)
    /**
     * The camera list is scanned only on first use; with no flash camera this is null, and every
     * torch call then does nothing.
     */
    private val cameraId: String? by lazy {
        cameraManager.cameraIdList.firstOrNull {
            cameraManager.getCameraCharacteristics(it).get(CameraCharacteristics.FLASH_INFO_AVAILABLE) == true
        }
    }
    /**
     * Main.immediate runs blink steps on the main thread; SupervisorJob keeps one failed blink
     * from cancelling the scope.
     */
    private val scope = CoroutineScope(Dispatchers.Main.immediate + SupervisorJob())
    private var blinkJob: Job? = null

    val status = Status()

    class Status {
        val isOn = MutableStateFlow(false)
    }

    /**
     * A level of 0 means a plain on or off.
     */
    private fun setTorch(on: Boolean, level: Int = 0) {
        val id = cameraId ?: return
        try {
            // Strength levels need API 33; level 0 or an older device falls back to setTorchMode
            // at the default strength.
            if (on && level > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val max = cameraManager.getCameraCharacteristics(id)
                    .get(CameraCharacteristics.FLASH_INFO_STRENGTH_MAXIMUM_LEVEL) ?: 1
                // For example, level 5 with a maximum of 3 lights at 3, and any level above zero
                // lights at least at 1.
                cameraManager.turnOnTorchWithStrengthLevel(id, level.coerceIn(1, max))
            } else {
                cameraManager.setTorchMode(id, on)
            }
            // Set only after the camera call succeeds; a CameraAccessException leaves the status
            // as it was.
            status.isOn.value = on
        } catch (e: CameraAccessException) {
            AppLogs.tag("TorchController")
            AppLogs.error("setTorch: $e")
        }
    }

    /** On for [speed] ms, off for [speed] ms, [times] times in a row (forever when null), until [time] ms are up. */
    private fun startBlink(speed: Int, time: Long? = null, times: Int? = null, pause: Long = 0) {
        // The old blink is cancelled first, so two blinks never toggle the torch together.
        blinkJob?.cancel()
        val start = SystemClock.elapsedRealtime()
        blinkJob = scope.launch {
            // time is checked only between rounds, so a blink can run past it by up to one round
            // and its pause.
            while (time == null || SystemClock.elapsedRealtime() - start < time) {
                // With times null, each round is a single on and off.
                repeat(times ?: 1) {
                    setTorch(true)
                    delay(speed.toLong())
                    setTorch(false)
                    delay(speed.toLong())
                }
                delay(pause)
            }
        }
    }

    /** Blinks at [speed] ms until stopped. */
    fun blink(speed: Int) = startBlink(speed)

    /**
     * Same as blink: it runs until stopped.
     */
    fun blinkByInterval(speed: Int) = startBlink(speed)

    /** Blinks at [speed] ms for [time] ms. */
    fun flashNotification(speed: Int, time: Int) = startBlink(speed, time.toLong())

    /**
     * One time (the slider's first stop) is a steady torch; more repeat a burst of [times] quick
     * blinks, then a pause; either until stopped.
     */
    fun blinkByTimes(times: Int) = if (times <= 1) switchTorch(true) else startBlink(BURST_SPEED, times = times, pause = BURST_PAUSE)

    /** A steady torch at strength [level] where the device has levels. */
    fun turnOn(level: Int) {
        blinkJob?.cancel()
        setTorch(true, level)
    }

    /** Stops any blink and turns the torch off. */
    fun turnOff() {
        blinkJob?.cancel()
        setTorch(false)
    }

    fun turnOffTorch() = turnOff()

    fun stop() = turnOff()

    /** Stops any blink and sets a steady torch [on] or off. */
    fun switchTorch(on: Boolean) {
        blinkJob?.cancel()
        setTorch(on)
    }

    fun setTorchEnabled(on: Boolean) = switchTorch(on)

    private companion object {
        // For example, times 3 gives 3 × (100 on + 100 off) = 600 ms, then 600 ms dark, so 1.2 s
        // per round.
        const val BURST_SPEED = 100
        const val BURST_PAUSE = 600L
    }
}
