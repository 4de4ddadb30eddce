/*
 * Runs transform and freezes its result, so later set calls on it throw.
 */
package app.datastore

internal suspend fun editCoroutine(
    value: MutablePreferences,
    transform: suspend (MutablePreferences) -> MutablePreferences
): MutablePreferences {
    val transformed = transform(value)
    transformed.frozen.set(true)
    return transformed
}
