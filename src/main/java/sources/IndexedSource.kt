package sources

/** Gives the item at an index. */
fun interface IndexedSource {
    /**
     * The result may be null, so callers must handle a missing item.
     */
    fun itemAt(index: Int): Any?
}
