package boundcallbacks

/** A click on a list item: kind 2 runs onClick(item) (the photo grid). */
@Suppress("UNCHECKED_CAST")
class BoundCallback0(val kind: Int, val onClick: Function1<*, *>, val item: Any?) : () -> Unit {
    override fun invoke() {
        (onClick as (Any?) -> Any?)(item)
    }
}
