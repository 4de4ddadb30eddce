/*
 * Copies the source map into a new unfrozen MutablePreferences, lets transform edit the copy, and
 * returns it.
 */
package app.datastore

import java.util.Collections

internal suspend fun updateCoroutine(
    source: MutablePreferences,
    transform: suspend (MutablePreferences) -> Unit
): MutablePreferences {
    val prefs = MutablePreferences(Collections.unmodifiableMap(source.preferences).toMutableMap(), false)
    transform(prefs)
    return prefs
}
