// Compose animation's animateFloatAsState under its renamed holder (l0.h_2), called in compiled form.
package l0

import I0.call
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

object h_2 {
    @Suppress("UNUSED_PARAMETER")
    fun a(target: Float, spec: AnimationSpec<Float>?, label: String, composer: Composer, changed: Int, defaults: Int): State<Float> =
        call(composer) { animateFloatAsState(target, spec ?: spring(), label = label) }
}
