// Stand-in for Firebase Analytics (not served): keeps what it is given (collection switch,
// consent, logged events) so that a run can read it back.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle

class FirebaseAnalytics private constructor() {
    @JvmField
    val a = Measurement()

    val events = ArrayList<Pair<String, Bundle?>>()

    /** logEvent(name, params) under its renamed name. */
    fun a(params: Bundle?, name: String) = logEvent(name, params)

    fun logEvent(name: String, params: Bundle?) {
        // Kept in memory only and never sent, unlike Firebase Analytics.
        synchronized(events) { events += name to params }
    }

    class Measurement {
        var collectionEnabled = false
        val consent = Bundle()

        /** setAnalyticsCollectionEnabled */
        fun zza(enabled: Boolean) {
            collectionEnabled = enabled
        }

        /** setConsent */
        fun zzc(bundle: Bundle) {
            consent.putAll(bundle)
        }
    }

    companion object {
        private val instance by lazy { FirebaseAnalytics() }

        @Suppress("UNUSED_PARAMETER")
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
