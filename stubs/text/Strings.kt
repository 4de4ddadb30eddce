// Kotlin's string concatenation (an R8 outline) under the name text.Strings.
package text

object Strings {
    fun concat(first: String, second: String?) = first + second
    fun surround(value: Any?, prefix: String, suffix: String) = prefix + value + suffix
}
