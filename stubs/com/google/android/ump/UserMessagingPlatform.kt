// Stand-in for Google's User Messaging Platform (not served; a consent service): it answers as the
// service does where no consent is needed, so ads may be requested and the privacy options are not
// required. Only a test's own setCanRequestAds(false) refuses consent: then consent is required and
// no consent form can be shown here. The answer is kept in the app's preferences.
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

    /**
     * Never UNKNOWN in this stub, though UMP reports UNKNOWN before its first update.
     */
    val privacyOptionsRequirementStatus
        get() = if (canRequestAds()) PrivacyOptionsRequirementStatus.NOT_REQUIRED else PrivacyOptionsRequirementStatus.REQUIRED

    /**
     * True before any update in this stub, where UMP answers false until consent is known.
     */
    fun canRequestAds() = prefs.getBoolean("canRequestAds", true)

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
