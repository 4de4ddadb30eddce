/*
 * Fills the lazy list with one LanguageItem for each entry of Language.languages, keyed by
 * language code, and forwards the selected code, the callback and the animation flag.
 */
package app.language.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import com.pridatra.flash.domain.model.Language

class LanguageListBuilder(private val selectedCode: String, private val onSelect: (Language) -> Unit, private val enabled: Boolean) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val languages = Language.languages
        // Each code must be unique, because LazyColumn throws on duplicate keys.
        scope.itemsIndexed(
            languages,
            key = { _, language -> language.code },
        ) { index, _ ->
            LanguageItem(languages, index, selectedCode, onSelect, enabled)
        }
    }
}
