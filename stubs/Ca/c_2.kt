// kotlinx.coroutines' CoroutineScope under its renamed name.
package Ca

typealias c_2 = kotlinx.coroutines.CoroutineScope
