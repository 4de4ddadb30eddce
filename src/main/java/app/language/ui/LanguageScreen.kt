package app.language.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.ads.AdManager
import app.theme.AppColors
import com.pridatra.flash.domain.model.Language

/**
 * A language screen: the header (a top bar with back and save when [fromSetting], else the title
 * and "next"), then the list with [selectedCode] marked; a tap on a row hands its code to
 * [onSelect]. "next" with no language marked points at the first row, as [showHint]
 * does from the start. [isWaitOver], [asset] and [adController] are for the native ad
 * under the list, which no ad in this build fills.
 */
@Composable
fun LanguageScreenContent(
    fromSetting: Boolean,
    showHint: Boolean,
    isWaitOver: Boolean = true,
    asset: Any?,
    adController: AdManager?,
    selectedCode: String,
    onNext: () -> Unit,
    onSelect: (String) -> Unit,
    onBack: () -> Unit = {},
) {
    // Passed to the header, which can set it. While it is true the list shows its hint even when
    // showHint is false, and nothing in this function sets it back to false.
    val pending = remember { mutableStateOf(false) }
    // Keyed on onSelect, so a new callback from the caller gets a new wrapper. Otherwise the same
    // lambda is kept across recompositions, and only the language's code reaches onSelect.
    val onLanguage = remember(onSelect) { { language: Language -> onSelect(language.code) } }
    // The header's title takes the content colour: white on the dark screen.
    CompositionLocalProvider(LocalContentColor provides Color.White) {
        Column(Modifier.fillMaxSize().background(AppColors.background)) {
            // This resolves to the five-argument header overload, not back into this function, and
            // sits above the list in the column.
            LanguageScreenContent(fromSetting, onBack, onNext, selectedCode, pending)
            // The hint shows if either showHint or pending is true.
            LanguageSelectionContent(showHint || pending.value, rememberLazyListState(), selectedCode, onLanguage)
        }
    }
}
