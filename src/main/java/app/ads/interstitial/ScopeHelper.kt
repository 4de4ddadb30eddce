package app.ads.interstitial

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Runs an ad callback in the given scope. */
object ScopeHelper {
    fun handle(scope: CoroutineScope, block: () -> Unit) {
        // Returns at once; block runs later on the scope's dispatcher.
        scope.launch { block() }
    }
}
