// Stand-in for a Compose runtime State read by a lambda that the shrinker merged into ActionTask's
// last kind; only its shape, as the app itself makes no such kind.
package values

interface ValueSource {
    fun getValue(): Any?
}
