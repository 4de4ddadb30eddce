/*
 * Gives the language-alter screen a DisposableEffect body that does nothing on entry and takes the
 * native ad off screen on exit.
 */
package app.language.actions

import android.content.Context
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.ads.AdManager

/** Leaving the language-alter screen takes its native ad off (AdManager.instance). */
class LanguageExitCallback(
    private val context: Context,
    private val navController: NavHostController,
    private val code: String,
    private val language: MutableState<String>,
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(scope: DisposableEffectScope): DisposableEffectResult = scope.onDispose {
        // With the base AdManager, clear only resets shown. currentController() then returns null,
        // and the manager stays in instance.
        AdManager.instance.value.clear()
    }
}
