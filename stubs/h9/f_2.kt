// Kotlin's coerceIn (h9.f_2.d) and a Float range (h9.a_2) under their renamed names.
package h9

object f_2 {
    fun d(value: Float, min: Float, max: Float) = value.coerceIn(min, max)
}

fun a_2(start: Float, end: Float): ClosedFloatingPointRange<Float> = start..end
