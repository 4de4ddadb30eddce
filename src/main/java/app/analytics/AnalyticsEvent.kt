package app.analytics

import com.pridatra.flash.R

/** The settings screen's rows, in the order of SettingsLambda kind 3's ordinals. */
enum class AnalyticsEvent(val titleRes: Int) {
    /**
     * Declaration order fixes the ordinals SettingsLambda kind 3 reads, so reordering changes what
     * each row does.
     */
    Advance(R.string.advance_setting),
    Language(R.string.language),
    Rate(R.string.rate_us),
    Share(R.string.share_app),
    Policy(R.string.privacy_policy),
    Terms(R.string.terms_of_use);

    companion object {
        /** The rows under the advanced-settings card, in screen order. */
        val displayOrder = listOf(Language, Rate, Share, Policy, Terms)
    }
}
