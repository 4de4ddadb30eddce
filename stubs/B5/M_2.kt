// Guava's RegularImmutableMap under its renamed name: b(size, keys and values alternating, builder).
package B5

object M_2 {
    fun b(size: Int, entries: Array<Any?>, builder: Any?): Map<Any?, Any?> = (0 until size).associate { entries[2 * it] to entries[2 * it + 1] }
}
