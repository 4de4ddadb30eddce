/*
 * Waits half a second, then sets the "openUninstall" preference to false. The top-level function
 * wraps this as a suspend block that a launch can run, and ignores its kind and continuation
 * arguments.
 */
package app.navigation

import app.prefs.AppPrefs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlin.coroutines.Continuation

class ClearUninstallFlagCoroutine {
    suspend fun run() {
        delay(500L)
        // If edit() returns null, nothing is written. apply() saves the change asynchronously.
        AppPrefs.instance.prefs.edit()?.putBoolean("openUninstall", false)?.apply()
    }
}

/** [ClearUninstallFlagCoroutine.run] as the coroutine block that a launch runs (kind, continuation). */
@Suppress("UNUSED_PARAMETER")
fun ClearUninstallFlagCoroutine(kind: Int, completion: Continuation<*>?): suspend (CoroutineScope) -> Unit =
    { ClearUninstallFlagCoroutine().run() }
