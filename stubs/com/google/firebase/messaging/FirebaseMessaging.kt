// Stand-in for Firebase Cloud Messaging (not served; no server here): the token is this install's
// own id, made once and kept in preferences.
package com.google.firebase.messaging

import android.content.Context
import core.AppInstance
import java.util.UUID
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class FirebaseMessaging private constructor(private val app: AppInstance) {
    /** The executor that token requests run on. */
    @JvmField
    val f: Executor = Executors.newSingleThreadExecutor()

    /**
     * A local random id in this stub, never a token issued by FCM.
     */
    fun blockingGetToken(): String {
        val prefs = app.applicationContext.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)
        return prefs.getString("token", null) ?: UUID.randomUUID().toString().also {
            prefs.edit().putString("token", it).apply()
        }
    }

    companion object {
        private var instance: FirebaseMessaging? = null

        fun getInstance(app: AppInstance): FirebaseMessaging =
            instance ?: FirebaseMessaging(app).also { instance = it }
    }
}
