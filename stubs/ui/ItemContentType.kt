// Compose foundation's items() content-type adapter { index -> contentType(items[index]) } with the
// default contentType { null }, under the name ui.ItemContentType.
package ui

@Suppress("UNUSED_PARAMETER")
class ItemContentType(val kind: Int, val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}
