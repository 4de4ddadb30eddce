package app.common

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import app.language.CounterPollingTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * A screen's enter/leave effect run in [scope]: kind 1 counts the seconds of the language
 * screen's ad wait (CounterPollingTask) while the screen is shown.
 */
class ScopeCallback(private val scope: CoroutineScope, private val kind: Int) :
    (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(effectScope: DisposableEffectScope): DisposableEffectResult {
        // kind is not read, so every instance starts the counter.
        val job = scope.launch(block = CounterPollingTask())
        // Cancelled on dispose, so the count stops when the screen leaves.
        return effectScope.onDispose { job.cancel() }
    }
}
