/*
 * Formats one entry as an indented "name = value" line for MutablePreferences.toString.
 */
package app.datastore

class PreferenceEntryFormatter : (Map.Entry<PreferencesKey<*>, Any>) -> CharSequence {
    override fun invoke(entry: Map.Entry<PreferencesKey<*>, Any>): CharSequence =
        "  ${entry.key.name} = ${entry.value}"

    companion object {
        @JvmField
        val INSTANCE = PreferenceEntryFormatter()
    }
}
