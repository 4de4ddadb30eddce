package app.ads

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The onboarding's ad state: [adState] whether its full-screen native ad is there, [enabled]
 * (also [active]) whether the pager is to jump to its last page.
 */
class ResourceLookup {
    val adState = MutableStateFlow(false)
    var enabled = false
    var active by this::enabled

    companion object {
        /**
         * One shared instance: getInstance and current return the same object, so every caller
         * sees the same state.
         */
        private val instance = ResourceLookup()

        fun getInstance() = instance
        fun current() = instance
    }
}
