/*
 * Forwards data and updates to the wrapped store, running each update transform through
 * editCoroutine so the preferences it returns are frozen.
 */
package app.datastore

import storage.DataStoreImpl
import storage.PreferenceStore
import streams.DataFlow

class DataStoreWrapper(
    val store: DataStoreImpl
) : PreferenceStore {

    override val data: DataFlow<*>
        get() = store.data

    override suspend fun updateData(
        transform: suspend (MutablePreferences) -> MutablePreferences
    ): MutablePreferences {
        return store.updateData { value ->
            editCoroutine(value, transform)
        }
    }
}
