// Compose UI's BiasAlignment under its renamed name (U0.g_2).
package U0

import androidx.compose.ui.BiasAlignment

fun g_2(horizontalBias: Float, verticalBias: Float) = BiasAlignment(horizontalBias, verticalBias)
