package fetch

/** Remote-config fetch defaults. */
object FetchDefaults {
    /** Twelve hours, the remote config's own default between fetches. */
    const val minimumFetchInterval = 12 * 60 * 60L
}
