// Kotlin's listOf(array) under its renamed holder (kotlin.collections.x_2.e).
package kotlin.collections

object x_2 {
    fun <T> e(elements: Array<out T>): List<T> = elements.asList()
}
