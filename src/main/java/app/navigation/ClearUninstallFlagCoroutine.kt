package app.navigation

import app.prefs.AppPrefs
import kotlinx.coroutines.delay

class ClearUninstallFlagCoroutine {
    suspend fun run() {
        // Waits half a second before clearing openUninstall.
        delay(500L)
        // Safe calls make a null editor skip the write silently.
        AppPrefs.INSTANT.prefs.edit()?.putBoolean("openUninstall", false)?.apply()
    }
}
