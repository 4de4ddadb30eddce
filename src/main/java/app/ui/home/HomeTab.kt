package app.ui.home

import com.pridatra.flash.R

/** The home screen's tools: flash alerts (calls, notifications) and the flashlight. */
enum class HomeTab(val titleRes: Int) {
    /**
     * Compared by name with the feature types, so renaming an entry breaks tile selection.
     */
    FlashAlert(R.string.flash_alert),
    FlashLight(R.string.flashlight),
}
