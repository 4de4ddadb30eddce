package com.facebook.appevents

import android.content.SharedPreferences

/** Preference helpers of the app. */
object m_2 {
    /** Puts [pair]'s flag into [editor]. */
    fun K(editor: SharedPreferences.Editor, pair: Pair<String, Boolean>): SharedPreferences.Editor =
        editor.putBoolean(pair.first, pair.second)
}
