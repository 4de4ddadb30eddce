// Stand-in for Google's User Messaging Platform (not served; a consent service): consent is
// required and no consent form can be shown here, so ads may not be requested until consent is
// given through setCanRequestAds (only a test calls it); the answer is kept in the app's preferences.
package com.google.android.ump

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper

class ConsentInformation internal constructor(private val prefs: SharedPreferences) {
    enum class PrivacyOptionsRequirementStatus { UNKNOWN, NOT_REQUIRED, REQUIRED }

    fun interface OnConsentInfoUpdateSuccessListener {
        fun onConsentInfoUpdateSuccess()
    }

    fun interface OnConsentInfoUpdateFailureListener {
        fun onConsentInfoUpdateFailure(error: FormError)
    }

    var privacyOptionsRequirementStatus = PrivacyOptionsRequirementStatus.REQUIRED

    fun canRequestAds() = prefs.getBoolean("canRequestAds", false)

    fun setCanRequestAds(canRequestAds: Boolean) = prefs.edit().putBoolean("canRequestAds", canRequestAds).apply()

    /** The state is known at once here: the answer comes on the main thread, as the service's does. */
    @Suppress("UNUSED_PARAMETER")
    fun requestConsentInfoUpdate(
        activity: Activity,
        parameters: ConsentRequestParameters,
        onSuccess: OnConsentInfoUpdateSuccessListener,
        onFailure: OnConsentInfoUpdateFailureListener,
    ) {
        Handler(Looper.getMainLooper()).post { onSuccess.onConsentInfoUpdateSuccess() }
    }
}

class ConsentRequestParameters private constructor() {
    class Builder {
        fun build() = ConsentRequestParameters()
    }
}

class FormError(val errorCode: Int, val message: String)

interface ConsentForm {
    fun interface OnConsentFormDismissedListener {
        fun onConsentFormDismissed(formError: FormError?)
    }
}

object UserMessagingPlatform {
    fun getConsentInformation(context: Context) =
        ConsentInformation(context.getSharedPreferences("ump", Context.MODE_PRIVATE))
}
