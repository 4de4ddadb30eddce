// Compose foundation's RoundedCornerShape under the readable name of app/ui/ComposeBlock.kt.
package shape

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object Shapes {
    fun rounded(radius: Float) = RoundedCornerShape(radius.dp)
}
