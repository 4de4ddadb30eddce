package app.preferences

import androidx.datastore.preferences.core.toPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * Loads the stored preferences once when invoked; the scope argument is never used.
 */
class PreferencesLoader(private val store: Store) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Waits only for the first emission of the data flow, not for later changes.
        val prefs = store.dataStore.data.first()
        // Hands a frozen copy of the current preferences to the store
        store.update(prefs.toPreferences())
    }
}
