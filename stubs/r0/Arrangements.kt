// Compose foundation-layout's Arrangement object under its renamed holder (r0.k_2.a).
package r0

import androidx.compose.foundation.layout.Arrangement

val k_2.a get() = Arrangement
