package app.ui.photodetail

import androidx.compose.runtime.DisposableEffectResult

/** The result of an effect body (PauseEffectResult); [kind] tells which effect made it. */
class UiEvent(val kind: Int) : DisposableEffectResult {
    override fun dispose() {}
}
