// Compose foundation's items() key adapter { index -> key(index, items[index]) } under the name
// adapters.IndexedLambda.
package adapters

@Suppress("UNCHECKED_CAST")
class IndexedLambda(val kind: Int, val key: Function2<*, *, *>, val items: List<*>) : (Int) -> Any {
    override fun invoke(index: Int): Any = (key as (Any?, Any?) -> Any)(index, items[index])
}
