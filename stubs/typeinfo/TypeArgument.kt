// Stand-in for a kotlin-reflect internal (a lazily resolved type argument) that the shrinker
// merged into ActionTask's kind 1; only its shape, as the app itself makes no such kind.
package typeinfo

interface TypeArgument {
    fun resolve(): Any?
}
