// Stand-in for a User Messaging Platform internal (not served): the per-context consent store;
// zzb() resets what it holds, as its caller (ActionTask kind 5) asks.
package com.google.android.gms.internal.consent_sdk

import android.content.Context

class zza private constructor(private val context: Context, @Suppress("UNUSED_PARAMETER") app: Boolean) {
    fun zzb() {
        context.getSharedPreferences("__GOOGLE_FUNDING_CHOICE_SDK_INTERNAL__", Context.MODE_PRIVATE).edit().clear().apply()
    }

    companion object {
        fun zza(context: Context): zza = zza(context.applicationContext, true)
    }
}
