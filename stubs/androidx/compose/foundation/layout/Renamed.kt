// Compose foundation-layout's modifiers under their renamed holders: a_2 (a aspectRatio, f padding
// horizontal/vertical), d_2 (b fillMaxWidth, h size).
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object a_2 {
    fun a(modifier: Modifier, ratio: Float) = modifier.aspectRatio(ratio)
    fun f(modifier: Modifier, horizontal: Float, vertical: Float) = modifier.padding(horizontal.dp, vertical.dp)
}

object d_2 {
    fun b(modifier: Modifier, fraction: Float) = modifier.fillMaxWidth(fraction)
    fun h(modifier: Modifier, size: Float) = modifier.size(size.dp)
}
