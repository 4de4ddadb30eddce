// Stand-in for Google's User Messaging Platform (not served; a consent service): consent is
// required and no consent form can be shown here, so ads may not be requested until consent is
// given through setCanRequestAds (only a test calls it); the answer is kept in the app's preferences.
package com.google.android.ump

import android.content.Context
import android.content.SharedPreferences

class ConsentInformation internal constructor(private val prefs: SharedPreferences) {
    enum class PrivacyOptionsRequirementStatus { UNKNOWN, NOT_REQUIRED, REQUIRED }

    var privacyOptionsRequirementStatus = PrivacyOptionsRequirementStatus.REQUIRED

    fun canRequestAds() = prefs.getBoolean("canRequestAds", false)

    fun setCanRequestAds(canRequestAds: Boolean) = prefs.edit().putBoolean("canRequestAds", canRequestAds).apply()
}

object UserMessagingPlatform {
    fun getConsentInformation(context: Context) =
        ConsentInformation(context.getSharedPreferences("ump", Context.MODE_PRIVATE))
}
