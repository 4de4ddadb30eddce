// Stand-in for a User Messaging Platform internal (not served): the per-context consent holder,
// with the consent information (zzb) and the form loader (zzc); no consent form loads here, so the
// loader answers with its failure listener, which dismisses with the error.
package com.google.android.gms.internal.consent_sdk

import android.content.Context
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

class zza private constructor(private val context: Context, @Suppress("UNUSED_PARAMETER") app: Boolean) {
    fun zzb(): ConsentInformation = UserMessagingPlatform.getConsentInformation(context)

    fun zzc(): zza = this

    @Suppress("UNUSED_PARAMETER")
    fun zzb(onLoaded: zzbi, onFailed: zzbj) = onFailed.onConsentFormLoadFailure(FormError(1, "no consent form can be shown here"))

    companion object {
        fun zza(context: Context): zza = zza(context.applicationContext, true)
    }
}
