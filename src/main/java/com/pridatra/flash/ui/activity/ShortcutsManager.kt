/*
 * Wraps ShortcutInfoCompat.Builder so that a shortcut is built in one call.
 */
package com.pridatra.flash.ui.activity

import android.content.Context
import android.content.Intent
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.graphics.drawable.IconCompat

/** Builds the app's launcher shortcuts. */
class ShortcutsManager(val context: Context) {
    /**
     * icon must be a drawable resource id of this app; intent is what the shortcut starts when
     * tapped.
     */
    fun create(id: String, shortLabel: String, longLabel: String, intent: Intent, icon: Int): ShortcutInfoCompat =
        ShortcutInfoCompat.Builder(context, id)
            .setShortLabel(shortLabel)
            .setLongLabel(longLabel)
            .setIntent(intent)
            .setIcon(IconCompat.createWithResource(context, icon))
            .build()
}
