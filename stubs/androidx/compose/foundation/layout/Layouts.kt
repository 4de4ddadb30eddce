// Compose foundation-layout's size, padding and Box-align functions under their renamed names.
package androidx.compose.foundation.layout

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object d_2 {
    /** Modifier.fillMaxSize() */
    val b: Modifier = Modifier.fillMaxSize()

    /** fillMaxWidth(fraction) */
    fun b(modifier: Modifier, fraction: Float) = modifier.fillMaxWidth(fraction)

    /** size(size.dp) */
    fun h(modifier: Modifier, size: Float) = modifier.size(size.dp)
}

object a_2 {
    /** aspectRatio(ratio) */
    fun a(modifier: Modifier, ratio: Float) = modifier.aspectRatio(ratio)

    /** padding(all.dp) */
    fun e(modifier: Modifier, all: Float) = modifier.padding(all.dp)

    /** padding(start, top, end, bottom); the mask's bits mark the sides left at their 0 default. */
    fun h(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int) =
        modifier.padding(start.dp, top.dp, end.dp, bottom.dp)
}

object b_2 {
    /** BoxScope's align, for a child of a full-size Box: the child wraps its size inside it. */
    object a {
        fun b(modifier: Modifier, alignment: Alignment) = modifier.fillMaxSize().wrapContentSize(alignment)
    }
}
