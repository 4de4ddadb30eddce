// material3's Card under R8's renamed holder (E5.b_2.a), compiled form: a 0 colour is the default.
package E5

import I0.call
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object b_2 {
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun a(modifier: Modifier, shape: Shape, color: Long, elevation: Float, content: Any, composer: Composer, changed: Int, defaults: Int) =
        call(composer) {
            // Ignores the defaults mask, unlike a compiled Card: only a 0 colour selects default
            // colours.
            val colors = if (color == 0L) CardDefaults.cardColors() else CardDefaults.cardColors(Color(color.toULong()))
            Card(modifier, shape, colors, CardDefaults.cardElevation(elevation.dp)) { (content as @Composable () -> Unit)() }
        }
}
