package app.sensor

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** [IconButton] as app/ui/ComposeBlock.kt calls it, with its callbacks typed as the compiled code holds them. */
@Suppress("UNCHECKED_CAST")
object IconButton {
    /**
     * Each non-null callback is cast to () -> Any? only when it is invoked. A value that is not a
     * no-argument function fails with ClassCastException on the tap, not here.
     */
    fun render(
        modifier: Modifier?, title: Int, backIcon: Int, actionIcon: Int, onBack: Any?, onAction: Any?,
        composer: Composer, changed: Int, defaults: Int,
    ) = IconButton(modifier, title, backIcon, actionIcon, onBack?.let { { (it as () -> Any?)() } }, onAction?.let { { (it as () -> Any?)() } }, composer, changed, defaults)
}
