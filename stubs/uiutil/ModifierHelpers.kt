// Compose UI's materializeModifier and the app's rounded clip under the name uiutil.ModifierHelpers.
package uiutil

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.dp

object ModifierHelpers {
    fun materialize(composer: Composer, modifier: Modifier) = composer.materialize(modifier)

    @Suppress("UNUSED_PARAMETER")
    fun withCornerRadius(modifier: Modifier, radius: Float, composer: Composer) = modifier.clip(RoundedCornerShape(radius.dp))
}
