// Compose UI's TextAlign constructor (N1.g_2(value)): 1 Left ... 3 Center ... 6 End.
package N1

import androidx.compose.ui.text.style.TextAlign

fun g_2(value: Int): TextAlign = TextAlign.values()[value - 1]
