// The colour picker library's HsvColorPicker (com.github.skydoves colorpicker-compose) under its
// renamed name, with the arguments in its order; and the app's shadow modifier (k), which R8 put in
// the same holder, drawn as app/ui/effects/ShadowDrawer.kt draws it (that file is not in the build).
package i9

import androidx.compose.runtime.Composable
import android.graphics.BlurMaskFilter
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.dp
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.PaintingStyle
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawOutline
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.toArgb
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
        onColorChanged: (ColorEnvelope) -> Any?,
        initialColor: Long,
    ) = HsvColorPicker(modifier, controller, wheelImageBitmap, drawOnPosSelected, drawDefaultWheelIndicator, { onColorChanged(it) }, Color(initialColor.toULong()))

    /**
     * A blurred shadow of [shape] in [color]: outside, grown by [offset] dp and under the content; or
     * with [inner], along the inside edge over the content. With [useAlpha] its opacity is 1 - [alpha].
     */
    @Suppress("UNUSED_PARAMETER")
    fun k(modifier: Modifier, color: Long, blur: Float, offset: Float, shape: Shape?, inner: Boolean, alpha: Float,
          useAlpha: Boolean, mask: Int): Modifier = modifier.drawWithContent {
        if (inner) drawContent()
        val paint = Paint()
        paint.asFrameworkPaint().apply {
            this.color = Color(color.toULong()).toArgb()
            if (blur > 0f) maskFilter = BlurMaskFilter(blur.dp.toPx(), BlurMaskFilter.Blur.NORMAL)
            if (useAlpha) this.alpha = 255 - (255 * alpha).toInt()
        }
        val grow = if (inner) -offset.dp.toPx() else offset.dp.toPx()
        if (inner) {
            paint.style = PaintingStyle.Stroke
            paint.strokeWidth = blur.dp.toPx()
        }
        val outline = (shape ?: RectangleShape).createOutline(Size(size.width + 2 * grow, size.height + 2 * grow), layoutDirection, this)
        drawIntoCanvas {
            it.save()
            it.translate(-grow, -grow)
            it.drawOutline(outline, paint)
            it.restore()
        }
        if (!inner) drawContent()
    }
}
