// Compose UI's Modifier and Alignment under the names uicore.*.
package uicore

import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

object ModifierRoot {
    val instance: Modifier = Modifier
}

object Alignments {
    val boxAlignment = Alignment.Center
    val rowAlignment = Alignment.CenterVertically
    val spacingAlignment = Alignment.Start
}
