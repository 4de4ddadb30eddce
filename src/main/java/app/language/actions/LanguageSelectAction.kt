package app.language.actions

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

/** A tap on a language row: kind 1 marks that language (by its code) in [language]. */
class LanguageSelectAction(
    private val screenName: String,
    private val language: MutableState<String>,
    private val context: Context,
    private val navController: NavHostController,
    private val code: String,
    private val kind: Int,
) : (String) -> Unit {
    override fun invoke(selected: String) {
        language.value = selected
    }
}
