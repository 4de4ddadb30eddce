// Compose ui's drawBehind under its renamed name, drawing through the renamed DrawScope d1.d_2.
package androidx.compose.ui.draw

import androidx.compose.ui.Modifier

object a_2 {
    fun a(modifier: Modifier, onDraw: (d1.d_2) -> Unit) = modifier.drawBehind { onDraw(d1.d_2(this)) }
}
