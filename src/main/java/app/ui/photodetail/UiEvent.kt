package app.ui.photodetail

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.compose.LifecyclePauseOrDisposeEffectResult

/** The result of an effect body (PauseEffectResult); [kind] tells which effect made it. */
class UiEvent(val kind: Int) : DisposableEffectResult, LifecyclePauseOrDisposeEffectResult {
    /**
     * Both do nothing, because the effect needs no cleanup on pause or dispose.
     */
    override fun dispose() {}
    override fun runPauseOrOnDisposeEffect() {}
}
