package lists

/** A list of items that may be empty. */
interface ItemCollection {
    /**
     * Only emptiness is asked of it; there's no item access.
     */
    fun isEmpty(): Boolean
}

/** The items picked in a selection. */
class Selection(val items: Collection<Any?>)
