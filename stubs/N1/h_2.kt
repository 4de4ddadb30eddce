// Compose ui-text's TextDecoration values under their renamed holder (N1.h_2.c = Underline).
package N1

import androidx.compose.ui.text.style.TextDecoration

object h_2 {
    val c = TextDecoration.Underline
}
