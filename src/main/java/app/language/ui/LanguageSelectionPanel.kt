package app.language.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.scrollbar.ScrollbarDrawer
import com.pridatra.flash.domain.model.Language

/**
 * Shows the language list with a scrollbar drawn over it. The list's scroll state drives an
 * animated alpha that is handed to ScrollbarDrawer. The list content comes from a
 * LanguageListBuilder that is rebuilt only when the selection, the callback or enabled changes.
 */
@Composable
fun LanguageSelectionContent(enabled: Boolean, state: LazyListState, languageSelected: String, onChangeChange: (Language) -> Unit) {
    // The scrollbar fades in while the list is being scrolled.
    val alpha = animateFloatAsState(
        targetValue = if (state.isScrollInProgress) 1f else 0f,
        animationSpec = tween(if (state.isScrollInProgress) 150 else 500),
        label = "",
    )
    // alpha is passed as its State object, not its value, so the remember keys stay equal while it
    // animates and one drawer lasts for each list state. The drawer is given a 4 dp and a 2 dp
    // size and the colour white.
    val decoration = remember(state, alpha) { ScrollbarDrawer(state, 4.dp, 2.dp, Color.White, alpha) }
    // Keeping the content lambda stable stops LazyColumn from getting new content on unrelated
    // recompositions.
    val content = remember(languageSelected, onChangeChange, enabled) {
        LanguageListBuilder(languageSelected, onChangeChange, enabled)
    }
    LazyColumn(
        Modifier
            .fillMaxWidth()
            .drawWithContent(decoration),
        state = state,
        contentPadding = PaddingValues(vertical = 12.dp, horizontal = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.Top),
        content = content,
    )
}
