package app.ui

import androidx.compose.material3.TextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.fillMaxWidth
import app.ads2.AdManager
import app.theme.AppColors
import com.pridatra.flash.R
import I0.call

/** The vote form's five choices, from worst to best: the image, title and text each shows. */
enum class Category(val imageRes: Int, val titleRes: Int, val descriptionRes: Int) {
    /**
     * Declaration order is the scale from worst to best. Ordinals and entries follow it, so
     * reordering changes what each button's index means.
     */
    ONE(R.drawable.vote_1, R.string.vote_title_1, R.string.vote_text_1),
    TWO(R.drawable.vote_2, R.string.vote_title_2, R.string.vote_text_2),
    THREE(R.drawable.vote_3, R.string.vote_title_3, R.string.vote_text_3),
    FOUR(R.drawable.vote_4, R.string.vote_title_4, R.string.vote_text_4),
    FIVE(R.drawable.vote_5, R.string.vote_title_5, R.string.vote_text_5),
}

/** Reads the chosen [Category] (derivedStateOf's calculation); [kind] tells the call sites apart. */
class CategoryStateReader(private val state: MutableState<Any?>, private val kind: Int) : () -> Category? {
    /**
     * The cast throws if the state holds anything but a Category or null. Null means nothing has
     * been chosen yet.
     */
    override fun invoke() = state.value as Category?
}

/** Sets the chosen [Category]; [kind] is the button's index. */
class CategorySelector(private val state: MutableState<Any?>, private val kind: Int) : (Category?) -> Unit {
    override fun invoke(category: Category?) {
        // Passing null clears the choice.
        state.value = category
    }
}

/** The vote form's free-text field, editing [text], as the card's compiled content. */
class TextInputContent(private val text: MutableState<Any?>, private val kind: Int) : Function2<Any?, Any?, Unit> {
    override fun invoke(composer: Any?, changed: Any?) = call(composer as Composer) {
        // Every edit goes straight back into [text], so SubmitAction always reads the latest text.
        TextField(text.value as String, { text.value = it }, Modifier.fillMaxWidth(), placeholder = { Text(stringResource(R.string.vote_reason_hint)) })
    }
}

/** Submit: hands the chosen [Category] and the text to [content]. */
class SubmitAction(
    private val content: Function2<Any?, Any?, Any?>,
    private val selected: State<Any?>,
    private val text: MutableState<Any?>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        // Both states are read at the click, not at construction, so the values sent are the
        // current ones.
        content(selected.value, text.value)
    }
}

/** Runs a click callback; [code] tells the call sites apart. */
class ComposeCallback(private val callback: () -> Unit, private val code: Int) : () -> Unit {
    override fun invoke() = callback()
}

/** The uninstall cards' button colour (ColorScheme's). */
val AppColors.buttonColor get() = button

/** The native ad of the uninstall screens. */
val AdManager.controller get() = nativeAd

/** The ad layout for the slot that remote config names [remoteKey]. */
fun AdManager.resolveLayout(default: Int, composer: Composer, remoteKey: String) = get(default, composer, remoteKey)

/** Runs a compiled composable lambda (composer, changed flags) in place. */
@Composable
@Suppress("UNCHECKED_CAST")
fun Compiled(block: Any) {
    (block as Function2<Any?, Any?, Any?>)(currentComposer, 0)
}
