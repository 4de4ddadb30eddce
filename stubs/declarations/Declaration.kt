// Stand-in for a kotlin-reflect internal (a declaration and its members) that the shrinker merged
// into ActionTask's kind 2; only its shape, as the app itself makes no such kind.
package declarations

interface Declaration {
    val members: List<Any?>
}
