/*
 * Applies one fixed string to a config object p0 according to kind and returns Unit; any other
 * kind compares a String argument with it and returns the Boolean result.
 */
package app.util

import A1.i_2
import A1.s_2
import A1.w_2

import kotlin.Unit
import kotlin.jvm.functions.Function1

class StringActionFunction(
    @JvmField val value: String,
    @JvmField val kind: Int
) : Function1<Any?, Any?> {

    override fun invoke(p0: Any?): Any? {
        val text = value
        when (kind) {
            // Kinds 0, 2 and 5 make the same single w_2.d call.
            0 -> w_2.d(p0 as i_2, text)
            1 -> {
                val node = p0 as i_2
                s_2.d.a(node, text)
                w_2.h(node, 0.0f)
            }
            2 -> w_2.d(p0 as i_2, text)
            3 -> {
                val node = p0 as i_2
                w_2.g(node)
                w_2.d(node, text)
            }
            4 -> {
                val node = p0 as i_2
                w_2.e(node, 3)
                w_2.d(node, text)
            }
            5 -> w_2.d(p0 as i_2, text)
            6 -> {
                val node = p0 as i_2
                w_2.d(node, text)
                w_2.e(node, 5)
            }
            else -> return (p0 as String) == text
        }
        return Unit
    }
}
