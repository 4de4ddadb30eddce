/*
 * Handles a successful consent-info update. If privacy options are required, it either goes
 * straight to ConsentFormCallback or first loads and shows the form. Otherwise it starts the ads
 * at once.
 */
package app.callbacks

import app.ads.PandaAds as ConsentManager
import app.ads.ConsentFormCallback
import logging.AppLogs as AppLog
import com.google.android.ump.ConsentInformation.OnConsentInfoUpdateSuccessListener as ConsentListener
import com.google.android.ump.ConsentInformation.PrivacyOptionsRequirementStatus
import com.google.android.gms.internal.consent_sdk.zza
import com.google.android.gms.internal.consent_sdk.zzbi
import com.google.android.gms.internal.consent_sdk.zzbj
import com.google.android.gms.internal.consent_sdk.zzco
import com.google.android.gms.internal.consent_sdk.zzj
import com.pridatra.flash.ui.activity.MainActivity

/** The consent request's answer ([owner] the ads manager, [argument] the activity). */
class ConsentUpdateCallback ( val owner : Any?, val argument : Any? ) : ConsentListener {
    override fun onConsentInfoUpdateSuccess() {
        val manager = owner as ConsentManager
        // Only REQUIRED sets the flag, so UNKNOWN and NOT_REQUIRED both start the ads directly.
        // The cast assumes the manager holds the SDK's own consent information class.
        val isRequired = ( manager.consentInformation.value as zzj ).privacyOptionsRequirementStatus == PrivacyOptionsRequirementStatus.REQUIRED
        val tag = ConsentManager.TAG
        if ( isRequired ) {
            val tree = AppLog.tree
            tree.tag ( tag )
            tree.debug ( "requestUMP: loadAndShowConsentFormIfRequired" )
            val callback = ConsentFormCallback( manager )
            val activity = argument as MainActivity
            if ( zza . zza( activity ).zzb().canRequestAds() ) {
                // With a null error the callback logs nothing and goes straight to its
                // canRequestAds check.
                callback.onConsentFormDismissed ( null )
            } else {
                val formLoader = zza . zza( activity ).zzc()
                zzco.zza()
                // Both wrappers hold the same callback, so the form's outcome ends in that same
                // check.
                formLoader.zzb( zzbi( activity, callback ), zzbj( callback ) )
            }
        } else {
            val tree = AppLog.tree
            tree.tag ( tag )
            tree.debug ( "requestUMP: not required" )
            // This path calls initializeAds without any canRequestAds check.
            manager . initializeAds()
        }
    }
}
