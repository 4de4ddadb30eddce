package boundhandlers

/** A list item's switch: kind 6 hands the item to onChange (app list; MultiActionLambda kind 5 flips its state). */
@Suppress("UNCHECKED_CAST")
class BoundCallback1(val kind: Int, val onChange: Function1<*, *>, val item: Any?) : (Boolean) -> Unit {
    /**
     * [checked] is dropped, and the receiver flips the item's state itself.
     */
    override fun invoke(checked: Boolean) {
        (onChange as (Any?) -> Any?)(item)
    }
}
