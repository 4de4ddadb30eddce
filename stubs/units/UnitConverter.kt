// Kotlin's Float.roundToInt under the renamed name units.UnitConverter.round.
package units

import kotlin.math.roundToInt

object UnitConverter {
    fun round(value: Float) = value.roundToInt()
}
