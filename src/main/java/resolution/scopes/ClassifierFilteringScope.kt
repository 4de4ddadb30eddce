/*
 * Scope over workerScope that passes the superclass results of a, b and e through v5.a_2.I with an
 * identity lambda.
 */
package resolution.scopes

import P9.f_2
import Z9.a_2
import Z9.g_2
import Z9.p_2
import r9.b_2
import r9.l

internal class ClassifierFilteringScope(
    val workerScope: p_2
) : a_2() {
    override fun a(kindFilter: g_2, nameFilter: (f_2) -> Boolean): Collection<l> {
        // Results are split into b_2 elements and the rest. The rest come first, and only the b_2
        // part goes through v5.a_2.I.
        val (constructors, functions) = super.a(kindFilter, nameFilter)
            .partition { it is b_2 }

        return functions + v5.a_2.I(constructors) { it }
    }

    override fun b(name: f_2, location: z9.a_2): Collection<l> {
        return v5.a_2.I(super.b(name, location)) { it }
    }

    override fun e(name: f_2, location: z9.c_2): Collection<l> {
        return v5.a_2.I(super.e(name, location)) { it }
    }

    override fun i(): p_2 = workerScope
}
