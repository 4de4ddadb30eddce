package com.google.firebase.messaging

import android.content.SharedPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The app's remote-config manager: the fetched values are kept in [b] ("RemoteConfigManager"
 * preferences), and [c] / [d] turn true once a fetch has finished.
 */
class t_2 {
    /**
     * Each of these throws UninitializedPropertyAccessException if read before it is set.
     */
    lateinit var a: CoroutineScope
    lateinit var b: SharedPreferences
    lateinit var c: MutableStateFlow<Boolean>
    lateinit var d: StateFlow<Boolean>

    /** The fetched string value of [key], or [default] when none was fetched. */
    fun e(key: String, default: String): String = b.getString(key, default) ?: default

    companion object {
        lateinit var f: t_2

        /**
         * This reads f, which must be assigned before INSTANCE is first used.
         */
        val INSTANCE: t_2 get() = f
    }
}
