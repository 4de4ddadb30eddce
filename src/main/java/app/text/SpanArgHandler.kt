/*
 * Acts as a three-argument callback whose work depends on kind. Kind 0 sets a typeface span over a
 * range of the Spannable target. Any other kind reads a named argument's values from the target
 * map and adds them to the holder, either as one "/" segment appended to c or through one call to
 * b per value.
 */
package app.text

import C1.B_2
import F1.l
import H1.N_2
import H1.p_2
import H1.z_2
import K1.c_2
import R2.Y_2
import R2.e_2
import android.graphics.Typeface
import android.text.Spannable
import android.text.Spanned
import com.google.firebase.messaging.t_2
import w.r_2

class SpanArgHandler(
    private val kind: Int,
    private val target: Any,
    private val holder: Any,
) : (Any?, Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (kind) {
            0 -> {
                val builder = p1 as B_2
                val spanStart = (p2 as Number).toInt()
                val spanEnd = (p3 as Number).toInt()
                val fontFamily = builder.f
                // When the builder has no style, weight or width, the lookup uses z_2.Y, 0 and 1
                // instead.
                val style = builder.c ?: z_2.Y
                val weight = builder.d?.a ?: 0
                val width = builder.e?.a ?: 1
                val typefaceLoader = (holder as c_2).d
                val result = (typefaceLoader.w as p_2).b(fontFamily, style, weight, width)
                // A new A5.c_2 is built only when the result is not N_2. It wraps the result and
                // the previous h0, then replaces h0, so the trackers chain, and its C() gives the
                // typeface.
                val typeface = if (result !is N_2) {
                    // Track non-final results so the typeface can be refreshed later
                    val tracker = A5.c_2(result, typefaceLoader.h0)
                    typefaceLoader.h0 = tracker
                    tracker.C()
                } else {
                    result.d as Typeface
                }
                val typefaceSpan = l(typeface)
                (target as Spannable).setSpan(typefaceSpan, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            else -> {
                val argIndex = (p1 as Number).toInt()
                val arg = p2 as String
                val navType = p3 as Y_2<*>
                // The !! throws when the map has no entry for arg, and the value must be a List.
                val argValue = (target as Map<*, *>)[arg]!! as List<*>
                val routeBuilder = holder as t_2
                // The value is 1 only when navType is not e_2 and descriptor.p(argIndex) is false;
                // otherwise it is 2.
                val argParameters = when (navType !is e_2<*> && !(routeBuilder.b as Ha.a_2<*>).descriptor.p(argIndex)) {
                    true -> 1
                    else -> 2
                }
                when (r_2.h(argParameters)) {
                    0 -> {
                        // A list with zero values, or with two or more, throws
                        // IllegalArgumentException.
                        require(argValue.size == 1) {
                            "Expected one value for argument $arg, found ${argValue.size}values instead."
                        }
                        routeBuilder.c = (routeBuilder.c as String) + "/" + (argValue.single() as String)
                    }

                    1 -> {
                        // An empty list adds nothing.
                        for (item in argValue) {
                            routeBuilder.b(arg, item as String)
                        }
                    }
                }
            }
        }
    }
}
