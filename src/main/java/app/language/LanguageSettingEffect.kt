package app.language

import android.content.Context
import kotlinx.coroutines.CoroutineScope

/**
 * The language-alter screen's ad effect, run while the screen is shown. No ad unit is in this
 * build (the ads module loads them), so it has nothing to load.
 */
class LanguageSettingEffect(private val context: Context) : suspend (CoroutineScope) -> Unit {
    /**
     * Returns at once; context and scope are not used.
     */
    override suspend fun invoke(scope: CoroutineScope) {
    }
}
