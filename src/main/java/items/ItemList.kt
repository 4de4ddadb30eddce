package items

/** A list the screens test for emptiness (the picked answers, the chosen apps). */
typealias ItemList = Collection<*>

/** An entry of such a list. */
typealias ListItem = Any
