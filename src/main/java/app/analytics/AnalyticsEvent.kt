package app.analytics

import com.pridatra.flash.R

/** The settings screen's rows. */
enum class AnalyticsEvent(val titleRes: Int) {
    Advance(R.string.advance_setting),
    Language(R.string.language);

    companion object {
        /** The rows under the advanced-settings card, in screen order. */
        val displayOrder = listOf(Language)
    }
}
