package image

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** [app.widgets.Image2] in the compiled form the uninstall cards call. */
object Image2 {
    /**
     * Every argument goes on to images.Image2.image unchanged, which draws only the modifier and
     * id.
     */
    fun fromResource(modifier: Modifier, id: Int, description: String?, alignment: Any?, composer: Composer, changed: Int, defaults: Int) =
        images.Image2.image(modifier, id, description, alignment, composer, changed, defaults)
}
