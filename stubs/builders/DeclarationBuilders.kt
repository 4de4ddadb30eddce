// Stand-in for a kotlin-reflect internal (the builder of a declaration's descriptor) that the
// shrinker merged into ActionTask's kind 2: it hands back the declaration with its members.
package builders

import declarations.Declaration

object DeclarationBuilders {
    fun build(declaration: Declaration, members: List<Any?>): Pair<Declaration, List<Any?>> = declaration to members
}
