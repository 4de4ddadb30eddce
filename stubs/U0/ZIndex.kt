// Compose ui's zIndex element (internal in Compose) under its name, as the modifier.
package U0

import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex

fun ZIndexElement(zIndex: Float): Modifier = Modifier.zIndex(zIndex)
