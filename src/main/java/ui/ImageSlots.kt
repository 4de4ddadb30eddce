package ui

/** The photo cell's loading and error slots (SubcomposeImageContent's two kinds). */
object ImageSlots {
    /**
     * Loading uses DEFAULT and error uses ALTERNATE; swapping them swaps what the cell shows.
     */
    val loading = SubcomposeImageContent.DEFAULT
    val error = SubcomposeImageContent.ALTERNATE
}
