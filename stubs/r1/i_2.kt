// Compose UI's ContentScale values under their renamed holder (r1.i_2).
package r1

import androidx.compose.ui.layout.ContentScale

object i_2 {
    val c = ContentScale.Fit
}
