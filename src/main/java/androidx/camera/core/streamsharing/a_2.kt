/*
 * Comparator whose behaviour is picked by an integer kind fixed at construction, with delegate
 * holding whatever that kind needs. The kinds rank Rationals by closeness to a target ratio, order
 * elements by the strings of a mapped value, or order MaterialButtons. Others run a delegate
 * comparator and break its ties on a field of p_2 elements. The one-argument constructor always
 * selects kind 3. Any kind outside 0 to 3 treats the delegate as another a_2 and breaks its ties
 * on the g fields. Each branch casts its arguments, so elements of the wrong type throw.
 */
package androidx.camera.core.streamsharing

import A1.p_2
import android.util.Rational
import com.google.android.material.button.MaterialButton
import com.google.android.material.button.MaterialButtonToggleGroup
import ga.z_2
import t1.H_2

internal class a_2 : Comparator<Any?> {
    private val kind: Int
    private val delegate: Any?

    internal constructor(delegate: Any?, kind: Int) {
        this.kind = kind
        this.delegate = delegate
    }

    internal constructor(delegate: Comparator<Any?>) {
        kind = 3
        this.delegate = delegate
    }

    override fun compare(first: Any?, second: Any?): Int {
        return when (kind) {
            0 -> {
                val self = first as Rational
                val aspectRatio = second as Rational
                val aspectRational = delegate as Rational
                // Closeness of each ratio to the target, as a value in (0, 1]
                val selfValue = self.toFloat()
                val targetValue = aspectRational.toFloat()
                val selfAR = if (selfValue > targetValue) targetValue / selfValue else selfValue / targetValue
                val aspectValue = aspectRatio.toFloat()
                val targetValue2 = aspectRational.toFloat()
                val aspectAR =
                    if (aspectValue > targetValue2) targetValue2 / aspectValue else aspectValue / targetValue2
                // The arguments are swapped so the ratio closer to the target sorts first. With
                // target 16/9 ≈ 1.778, 4/3 scores 0.75 and 16/10 scores 0.9, so 16/10 comes before
                // 4/3.
                aspectAR.compareTo(selfAR)
            }


            1 -> {
                val a = (first as z_2)
                val b = (second as z_2)
                // Both elements are mapped through the delegate function, and the string forms of
                // the results are handed to R8.a_2.a, whose result is returned.
                val fMap = delegate as (z_2) -> Any?
                R8.a_2.a(fMap(a).toString(), fMap(b).toString())
            }

            2 -> {
                val materialButton = first as MaterialButton
                val materialButton2 = second as MaterialButton
                // The order has three levels: p0 first, then pressed state (unpressed before
                // pressed, since false < true), then child position within the delegate toggle
                // group.
                var res = (materialButton.p0).compareTo(materialButton2.p0)
                if (res == 0) {
                    res = (materialButton.isPressed).compareTo(materialButton2.isPressed)

                    if (res == 0) {
                        val materialButtonToggleGroup = delegate as MaterialButtonToggleGroup
                        val materialButtonIndex =
                            materialButtonToggleGroup.indexOfChild(materialButton)
                        val materialButton2Index =
                            materialButtonToggleGroup.indexOfChild(materialButton2)
                        res = materialButtonIndex.compareTo(materialButton2Index)
                    }
                }
                res
            }

            3 -> {
                val comparator = delegate as Comparator<Any?>
                var res = comparator.compare(first, second)
                // Only a tie from the delegate comparator falls through to H_2.J0 on the c fields,
                // which requires both elements to be p_2.
                if (res == 0) {
                    val left = (first as p_2).c
                    val right = (second as p_2).c
                    res = H_2.J0.compare(left, right)
                }
                res
            }

            else -> {
                var res = (delegate as a_2).compare(first, second)
                // A nonzero result from the wrapped a_2 wins; only a tie is settled by R8.a_2.a on
                // the g fields of both p_2 elements.
                return if (res == 0) {
                    R8.a_2.a(
                        (first as p_2).g,
                        (second as p_2).g
                    )
                } else {
                    res
                }
            }
        }
    }
}
