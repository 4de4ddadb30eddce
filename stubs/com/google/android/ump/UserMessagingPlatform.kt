// Stand-in for Google's User Messaging Platform (not served; a consent service): no consent form
// can be had here, so consent is not yet gathered and ads may not be requested.
package com.google.android.ump

import android.content.Context

class ConsentInformation private constructor() {
    enum class PrivacyOptionsRequirementStatus { UNKNOWN, NOT_REQUIRED, REQUIRED }

    var privacyOptionsRequirementStatus = PrivacyOptionsRequirementStatus.UNKNOWN

    fun canRequestAds() = false

    internal companion object {
        val instance = ConsentInformation()
    }
}

object UserMessagingPlatform {
    @Suppress("UNUSED_PARAMETER")
    fun getConsentInformation(context: Context): ConsentInformation = ConsentInformation.instance
}
