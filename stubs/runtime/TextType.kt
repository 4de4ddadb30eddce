// Kotlin's String.Companion under the name runtime.TextType.instance.
package runtime

object TextType {
    val instance = String.Companion
}
