package settings

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import u8.AppOpenManager

/** After the app's settings were opened: coming back to the app shows no app-open ad. */
class OpenSettingsTask(private val kind: Int, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // When there is no AppOpenManager instance this does nothing; kind is never read.
        AppOpenManager.instance?.skipNextAd = true
    }
}
