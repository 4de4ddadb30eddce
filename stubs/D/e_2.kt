// Compose foundation-layout's window insets under their renamed holder (D.e_2).
package D

import I0.call
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object e_2 {
    fun Q(modifier: Modifier, insets: WindowInsets) = modifier.windowInsetsPadding(insets)
    fun K(composer: Composer): WindowInsets = call(composer) { WindowInsets.safeDrawing }
}
