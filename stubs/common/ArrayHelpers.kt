// Renamed name of Kotlin's Array.asList, handed on to it.
package common

object ArrayHelpers {
    fun wrap(array: Array<Any?>): List<Any?> = array.asList()
}
