package app.language.ui

import androidx.compose.runtime.MutableState
import app.analytics.ActionTask

/**
 * Kind 0 sets the flag at most once and logs "back_language" only on that first change; kind 2
 * sets it; any other kind clears it.
 */
class BackLanguageFlag(private val state: MutableState<Boolean>, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> {
                if (!state.value) {
                    com.facebook.appevents.j_2.w0(ActionTask("back_language", 0))
                    state.value = true
                }
            }
            // The home screen's back key opens its exit dialog.
            2 -> state.value = true
            else -> state.value = false
        }
    }
}
