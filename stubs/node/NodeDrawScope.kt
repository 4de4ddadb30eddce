// Compose's ContentDrawScope members as the code calls them.
package node

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Density


val ContentDrawScope.canvasScope: DrawScope get() = this

fun DrawScope.size(): Size = size

/** [dp] dp in pixels */
fun Density.toPx(dp: Float): Float = dp * density
