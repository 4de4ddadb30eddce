// Compose foundation-layout's width and aspectRatio modifiers under R8's renamed holders (d_2.k,
// a_2.a), dp as Float.
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** width(width.dp) */
fun d_2.k(modifier: Modifier, width: Float) = modifier.width(width.dp)

/** aspectRatio(ratio) */
fun a_2.a(modifier: Modifier, ratio: Float) = modifier.aspectRatio(ratio)
