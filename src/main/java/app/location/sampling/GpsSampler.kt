/*
 * Passes an event and its bundle to the tracker only when the shared sample flag is set and the
 * event's check against "gps" passes.
 */
package app.location.sampling

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.j0_2
import app.sampling.SamplingConfig
import kotlin.text.StringsKt

class GpsSampler(context: Context) {

    val tracker = j0_2(context)

    fun log(
        parameters: Bundle,
        event: String
    ) {
        if (sampled && StringsKt.v(event, "gps", false)) {
            tracker.u(
                parameters,
                event
            )
        }
    }

    /**
     * The flag is drawn once, when the companion is initialized, so every GpsSampler shares that
     * one decision.
     */
    companion object {

        // 0.01% sampling
        val sampled: Boolean = SamplingConfig.random.nextDouble() <= 0.0001
    }
}
