// The colour picker library's HsvColorPicker (com.github.skydoves colorpicker-compose) under its
// renamed name, with the arguments in its order.
package i9

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.drawscope.DrawScope
import com.github.skydoves.colorpicker.compose.ColorEnvelope
import com.github.skydoves.colorpicker.compose.ColorPickerController
import com.github.skydoves.colorpicker.compose.HsvColorPicker

object H_2 {
    @Composable
    fun c(
        modifier: Modifier,
        controller: ColorPickerController,
        wheelImageBitmap: ImageBitmap?,
        drawOnPosSelected: (DrawScope.() -> Unit)?,
        drawDefaultWheelIndicator: Boolean,
        onColorChanged: (ColorEnvelope) -> Unit,
        initialColor: Long,
    ) = HsvColorPicker(modifier, controller, wheelImageBitmap, drawOnPosSelected, drawDefaultWheelIndicator, onColorChanged, Color(initialColor.toULong()))
}
