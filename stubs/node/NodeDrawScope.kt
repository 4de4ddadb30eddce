// Compose's ContentDrawScope under the name node.NodeDrawScope, with the members the code calls.
package node

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Density

typealias NodeDrawScope = ContentDrawScope

val ContentDrawScope.canvasScope: DrawScope get() = this

fun DrawScope.size(): Size = size

/** [dp] dp in pixels */
fun Density.toPx(dp: Float): Float = dp * density
