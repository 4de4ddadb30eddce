// Compose ui's materializeModifier and the app's clip modifiers (j4.c_2) under the readable names
// of app/ui/ComposeBlock.kt.
package modifiers

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object ModifierHelpers {
    fun materialize(composer: Composer, modifier: Modifier) = j4.c_2.C(composer, modifier)

    /** Clipped to a pill. */
    fun decorated(composer: Composer, modifier: Modifier) = j4.c_2.j(composer, modifier)

    /** Clipped to corners of [radius] dp. */
    fun rounded(modifier: Modifier, radius: Int, composer: Composer) = j4.c_2.E(modifier, radius.toFloat(), composer)
}
