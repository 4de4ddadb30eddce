// Stand-in for the User Messaging Platform's internals that the consent code calls (not served):
// the form's listeners (see zza.kt) and the main-thread check.
package com.google.android.gms.internal.consent_sdk

import android.app.Activity
import android.os.Looper
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError

typealias zzj = ConsentInformation

/** The form is loaded and shown from the main thread only. */
object zzco {
    fun zza() = check(Looper.myLooper() == Looper.getMainLooper()) { "not on the main thread" }
}

/** Would show a loaded form in [activity]; no form loads here. */
class zzbi(val activity: Activity, val callback: ConsentForm.OnConsentFormDismissedListener)

class zzbj(private val callback: ConsentForm.OnConsentFormDismissedListener) {
    fun onConsentFormLoadFailure(error: FormError) = callback.onConsentFormDismissed(error)
}
