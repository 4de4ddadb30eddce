package app.state

/**
 * Mutable version of [Extras] which supports [get] and [put] operations.
 */
class MutableExtras(initialExtras: Extras) : Extras() {

    /** Constructs an empty [MutableExtras] */
    constructor() : this(Extras.Empty)

    init {
        // Entries of initialExtras are added to this map here. The no-arg constructor passes
        // Extras.Empty.
        map += initialExtras.map
    }

    /**
     * Gets the element associated with the given [key]
     *
     * @param [key] to be used to retrieve the element from [MutableExtras]
     */
    @Suppress("UNCHECKED_CAST")
    operator fun <T> get(key: Key<T>): T? = map[key] as T?

    /**
     * Sets the [key] and [value] element
     *
     * @param [key] to be used with the [value] to set the element in [MutableExtras]
     * @param [value] to be used with the [key] to set the element in [MutableExtras]
     */
    fun <T> put(key: Key<T>, value: T) {
        // Replaces any value already held for key.
        map[key] = value
    }
}
