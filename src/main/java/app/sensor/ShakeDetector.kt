/*
 * Turns accelerometer samples into shake events by comparing each sample's magnitude, in units of
 * standard gravity, against a 2.3 g threshold. Above the threshold, the assigned shakeListener
 * fires. Both callbacks do nothing once CrashTracker has tracked this object, and they report any
 * throwable to it.
 */
package app.sensor

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import app.crash.CrashTracker
import support.TaskDispatcher

class ShakeDetector : SensorEventListener {
    @JvmField var shakeListener: TaskDispatcher? = null

    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        if (CrashTracker.isTracked(this)) {
            return
        }
        try {
            // Accuracy changes are ignored.
        } catch (e: Throwable) {
            CrashTracker.reportCrash(this, e)
        }
    }

    override fun onSensorChanged(event: SensorEvent) {
        if (CrashTracker.isTracked(this)) {
            return
        }
        try {
            // Read once into a local so a concurrent reset to null cannot slip between the check
            // and the call.
            val listener = this.shakeListener
            if (listener != null) {
                val values = event.values
                val x = values[0]
                val y = values[1]
                val z = values[2]

                // Dividing by 9.80665 m/s² gives g units, so a device at rest, about 1 g, stays
                // below 2.3. For example, (20, 10, 5) gives roughly (2.04, 1.02, 0.51) g,
                // magnitude 2.34, which fires.
                val normalizedX = x / 9.80665f
                val normalizedY = y / 9.80665f
                val normalizedZ = z / 9.80665f

                // Shake threshold check (2.3G)
                if (Math.sqrt(normalizedZ * normalizedZ.toDouble() + (normalizedY * normalizedY.toDouble() + normalizedX * normalizedX.toDouble())) > 2.3) {
                    // There is no debouncing, so one shake spanning several samples fires once per
                    // sample.
                    listener.activateAppEvents()
                }
            }
        } catch (e: Throwable) {
            CrashTracker.reportCrash(this, e)
        }
    }
}
