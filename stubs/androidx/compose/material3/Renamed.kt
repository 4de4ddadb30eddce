// Material3's Switch in its compiled form under the renamed holder a_2.a.
package androidx.compose.material3

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object a_2 {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun a(checked: Boolean, onCheckedChange: (Boolean) -> Unit, modifier: Modifier?, thumb: Any?, enabled: Boolean, colors: Any?, interaction: Any?, composer: Composer, changed: Int, defaults: Int) {
        // Drops thumb, enabled, colours and interaction, which Switch itself honours.
        val body: @Composable () -> Unit = { Switch(checked, onCheckedChange, modifier ?: Modifier) }
        (body as Function2<Composer, Int, Unit>)(composer, 0)
    }
}
