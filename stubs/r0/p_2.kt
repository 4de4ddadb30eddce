// Compose foundation's Box under its renamed name: a is a Box with no content.
package r0

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

object p_2 {
    @Composable
    fun a(modifier: Modifier) = Box(modifier)
}
