// Compose ui's Modifier companion and Alignment values under the readable names of
// app/ui/ComposeBlock.kt.
package ui

object ModifierCompanion {
    val INSTANCE: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier
}

object Alignment {
    val verticalCenter = androidx.compose.ui.Alignment.CenterVertically
    val horizontalCenter = androidx.compose.ui.Alignment.CenterHorizontally
    val start = androidx.compose.ui.Alignment.Start
}
