// R8's merged static holder com.facebook.appevents.m_2 (nothing of Facebook in it): the app's
// switch to the saved language and its preference flag helper, and Compose's shadow modifier.
package com.facebook.appevents

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import app.prefs.AppPrefs
import java.util.Locale

object m_2 {
    /** IntOffset(x, y). */
    fun b(x: Int, y: Int) = IntOffset(x, y)

    /** Puts the app's and [context]'s resources in the language saved in AppPrefs, if there is one. */
    fun Z(context: Context?) {
        val code = AppPrefs.instance.getCurrentLanguage() ?: return
        val locale = Locale.forLanguageTag(code)
        Locale.setDefault(locale)
        for (resources in setOf(context?.resources, context?.applicationContext?.resources)) {
            if (resources == null) continue
            val config = Configuration(resources.configuration)
            config.setLocale(locale)
            @Suppress("DEPRECATION")
            resources.updateConfiguration(config, resources.displayMetrics)
        }
    }

    /** Modifier.shadow(elevation.dp, shape); [defaults] marks the arguments left at their defaults. */
    @Suppress("UNUSED_PARAMETER")
    fun U(modifier: Modifier, elevation: Float, shape: Shape?, defaults: Int): Modifier =
        modifier.shadow(elevation.dp, shape ?: RectangleShape)

    /** Puts [pair]'s flag into [editor]. */
    fun K(editor: SharedPreferences.Editor, pair: Pair<String, Boolean>): SharedPreferences.Editor =
        editor.putBoolean(pair.first, pair.second)
}
