package app.language

import app.ads.AdManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Runs until its coroutine is cancelled; the first tick comes one second after start.
 */
class CounterPollingTask : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        delay(1000L)
        // Counts seconds and marks the wait as over from the fifth on
        while (true) {
            val counter = AdManager.secondsElapsed
            counter.intValue = counter.intValue + 1
            // Stays true once reached; later ticks set it again without change.
            if (counter.intValue >= 5) {
                AdManager.isWaitOver.value = true
            }
            delay(1000L)
        }
    }
}
