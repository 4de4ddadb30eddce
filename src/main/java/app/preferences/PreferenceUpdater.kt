/*
 * Applies one key change to a mutable preferences snapshot by setting or removing it, then passes
 * the changed snapshot to the store.
 */
package app.preferences

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

class PreferenceUpdater(
    private val value: Any?,
    private val key: Preferences.Key<Any>,
    private val store: Store
) : suspend (MutablePreferences) -> Unit {

    override suspend fun invoke(prefs: MutablePreferences) {
        if (value != null) {
            prefs[key] = value
        } else {
            // A null value removes the entry
            prefs.remove(key)
        }
        store.update(prefs)
    }
}
