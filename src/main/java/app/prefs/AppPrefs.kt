package app.prefs

import android.content.Context
import android.content.SharedPreferences
import com.pridatra.flash.App
import java.util.HashSet

class AppPrefs(app: App) {

    @JvmField
    val prefs: SharedPreferences =
        app.getSharedPreferences(app.packageName + "_preferences", Context.MODE_PRIVATE)

    val preferences: SharedPreferences get() = prefs

    /**
     * Each construction overwrites the shared instance, so the most recently built AppPrefs wins.
     */
    init {
        instance = this
    }

    /**
     * Falls back to an empty set when nothing is stored; the returned set must not be modified in
     * place.
     */
    fun getNotificationApps(): Set<String> {
        return prefs.getStringSet("notificationApps", HashSet<String>()) ?: HashSet()
    }

    @get:JvmName("notificationAppsSet")
    val notificationApps: Set<String> get() = getNotificationApps()

    /** The code of the language the user chose (Language.code), or null before the first choice. */
    fun getCurrentLanguage(): String? = prefs.getString("current_language", null)

    fun setCurrentLanguage(code: String) {
        prefs.edit()?.putString("current_language", code)?.apply()
    }

    /** False until the first-run flow (language, select, onboarding) has been gone through. */
    fun isOnboardShown(): Boolean = prefs.getBoolean("is_onboard_shown", false)

    /** Marks the first-run flow as gone through. */
    fun markOnboardShown() {
        prefs.edit()?.putBoolean("is_onboard_shown", true)?.apply()
    }

    companion object {
        lateinit var instance: AppPrefs
    }

}
