// Compose foundation's clickable under R8's renamed holder (a_2.e), compiled form.
package androidx.compose.foundation

import androidx.compose.ui.Modifier

/** clickable(enabled, onClickLabel, onClick = onClick); the mask marks the defaults left out. */
@Suppress("UNUSED_PARAMETER")
fun a_2.e(modifier: Modifier, enabled: Boolean, label: String?, onClick: () -> Unit, mask: Int) =
    modifier.clickable(enabled, label, onClick = onClick)
