/*
 * Holds preference values in a map plus a frozen flag: set refuses any change once frozen, a null
 * value removes the key, and a Set is stored as an unmodifiable copy so later edits to the
 * caller's set do not reach it. Equality and hashing use only the map.
 */
package app.datastore

import java.util.Collections
import java.util.concurrent.atomic.AtomicBoolean

class MutablePreferences(
    val preferences: MutableMap<PreferencesKey<*>, Any>,
    frozen: Boolean
) {

    constructor(frozen: Boolean) : this(mutableMapOf(), frozen)

    /**
     * editCoroutine sets this after a transform.
     */
    val frozen = AtomicBoolean(frozen)

    fun get(key: PreferencesKey<*>): Any? = preferences[key]

    fun <T> set(key: PreferencesKey<T>, value: T?) {
        checkFrozen()
        if (value == null) {
            checkFrozen()
            preferences.remove(key)
        } else if (value is Set<*>) {
            preferences[key] = Collections.unmodifiableSet(value.toSet())
        } else {
            preferences[key] = value
        }
    }

    private fun checkFrozen() {
        check(!frozen.get()) { "Do mutate preferences once returned to DataStore." }
    }

    override fun equals(other: Any?): Boolean {
        return (other is MutablePreferences) && preferences == other.preferences
    }

    override fun hashCode(): Int = preferences.hashCode()

    override fun toString(): String {
        return preferences
            .entries
            .joinToString(",\n", "{\n", "\n}", transform = PreferenceEntryFormatter.INSTANCE)
    }
}
