package app.ads

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf

/**
 * The base of the app's ads (the ads module extends it), and what the screens read of them: the
 * native ad on the language screens and the seconds waited for it.
 */
open class AdManager {
    /** Whether this ad is on screen. */
    var shown = false

    /** Takes this ad off the screen. */
    open fun clear() {
        shown = false
    }

    companion object {
        /** The native ad of the language screens; none is loaded in this build. */
        val instance = mutableStateOf(AdManager())

        /** Seconds the language screen has waited for its ad (CounterPollingTask). */
        val secondsElapsed = mutableIntStateOf(0)

        /** True from the fifth second of that wait on. */
        val isWaitOver = mutableStateOf(false)

        /** The native ad on screen now, or null. */
        fun currentController(): AdManager? = instance.value.takeIf { it.shown }
    }
}
