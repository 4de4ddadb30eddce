/*
 * Draws a shape-based shadow either behind composed content or inside it. Invoked with mode 0 and
 * a DrawCacheScope, it registers a copy of itself with mode 1 as the draw-with-content callback;
 * that copy receives the ContentDrawScope and paints. With clipToOutline the content is drawn
 * first, then the shadow over it, clipped to the shape and passed through an alpha-inverting
 * layer; otherwise the shadow goes first and the content on top.
 */
package app.ui.effects

import android.graphics.BlurMaskFilter
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint

import cache.DrawCacheScope

import com.facebook.internal.J_2

import errors.ExhaustiveError

import geometry.Radii
import geometry.Sizes

import graphics.BrushValues
import graphics.CanvasAccess
import graphics.ColorValues
import graphics.OutlineShape
import graphics.PathOutline
import graphics.Paths
import graphics.RectOutline
import graphics.RoundedOutline


import units.ComposeCallback
import units.ScreenDensity
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

class ShadowDrawer(
    val clipToOutline: Boolean,
    val shadowColor: Long,
    val blurRadius: Float,
    val offset: Float,
    val shape: OutlineShape,
    val size: Long,
    val useAlpha: Boolean,
    val alpha: Float,
    val mode: Int
) : Function1<Any?, Any?> {

    override fun invoke(obj: Any?): Any? {
        // Any mode other than 0 is treated as the drawing pass.
        if (mode == 0) {
            val cacheScope = obj as DrawCacheScope
            return cacheScope.onDrawWithContent(
                ShadowDrawer(clipToOutline, shadowColor, blurRadius, offset, shape, size, useAlpha, alpha, 1)
            )
        } else {
            val drawScope = obj as ContentDrawScope
            if (clipToOutline) {
                drawScope.drawContent()
            }

            val canvas = drawScope.canvasScope.context.canvas()
            val colorArgb = BrushValues.toArgb(shadowColor)
            val blurRadius = this.blurRadius
            // Blur is applied only for a finite, non-zero radius; a NaN, infinite or zero radius
            // gives a sharp-edged shadow.
            val shouldBlur = (blurRadius.isInfinite() || blurRadius.isNaN() || blurRadius == 0f).not()

            val paint = BrushValues.newPaint()
            val frameworkPaint = paint.nativePaint as Paint
            if (shouldBlur) {
                frameworkPaint.setMaskFilter(BlurMaskFilter(drawScope.toPx(blurRadius), BlurMaskFilter.Blur.NORMAL))
            }

            frameworkPaint.setColor(colorArgb)

            if (useAlpha) {
                // Alpha 0.25 gives 63; 1 is fully opaque.
                frameworkPaint.setAlpha((255 * alpha).toInt())
            }

            val offsetPx = drawScope.toPx(offset)
            // With clipToOutline the offset is negated, so the outline shrinks instead of growing.
            val adjustedOffset = if (clipToOutline) -offsetPx else offsetPx
            val offsetIsZero = adjustedOffset == 0f

            val scope = drawScope.canvasScope
            val shadowSize: Long = scope.size()
            val layoutDirection: ComposeCallback = drawScope.layoutDirection
            val density = ScreenDensity(scope.density(), scope.fontScale())

            // Expand size when offset is non-zero
            val shapeOutlineSize = if (!offsetIsZero) {
                // Both dimensions grow by twice the adjusted offset: a 100×50 area with a 4px
                // offset gives 108×58, or 92×42 once clipToOutline negates it.
                val outerSize = shadowSize
                val extraSize = adjustedOffset * 2f
                J_2.f(Sizes.width(outerSize) + extraSize, Sizes.height(outerSize) + extraSize)
            } else {
                shadowSize
            }

            val outline = shape.createOutline(shapeOutlineSize, layoutDirection, density)

            val nativeCanvas = CanvasAccess.nativeCanvas(canvas)
            // Saving before any clip, layer or translate lets restoreToCount at the end undo them
            // all at once; without it the clip and translation would leak into later drawing.
            val layerSaveCount = nativeCanvas.save()
            // Inner shadow: clip out the shape and draw through a layer that inverts alpha
            if (clipToOutline) {
                // The clip uses the outline at the original size, while the shadow is drawn with
                // the offset-adjusted outline.
                val clipOutline = if (!offsetIsZero) {
                    shape.createOutline(shadowSize, layoutDirection, density)
                } else {
                    outline
                }
                when (clipOutline) {
                    is PathOutline -> canvas.clipPath(clipOutline.path, 1)
                    is RectOutline -> {
                        val rect = clipOutline.rect
                        canvas.clipRect(
                            rect.left, rect.top, rect.right, rect.bottom,
                            1
                        )
                    }
                    is RoundedOutline -> {
                        val clipPath = BrushValues.newPath()
                        Paths.addRoundedRect(clipPath, clipOutline.roundRect)
                        canvas.clipPath(clipPath, 1)
                    }
                    else -> throw ExhaustiveError(0)
                }

                val rawSize = clipOutline.bounds()
                val left = rawSize.left
                // The matrix keeps RGB and sets alpha to ColorValues.alpha(shadowColor)×255 minus
                // the source alpha; when that term is 255, alpha 255 becomes 0 and alpha 0 becomes
                // 255, so opaque and transparent areas swap when the layer is composited.
                val layerPaint = Paint().apply {
                    colorFilter = ColorMatrixColorFilter(
                        ColorMatrix(
                            floatArrayOf(
                                1f, 0f, 0f, 0f, 0f,
                                0f, 1f, 0f, 0f, 0f,
                                0f, 0f, 1f, 0f, 0f,
                                0f, 0f, 0f, -1f, ColorValues.alpha(shadowColor) * 255f
                            )
                        )
                    )
                }
                nativeCanvas.saveLayer(left, rawSize.top, rawSize.right, rawSize.bottom, layerPaint)
            }

            // size packs two floats, the x shift in the high 32 bits and the y shift in the low
            // 32; each is converted to pixels and moved back by the adjusted offset so the resized
            // outline stays centred.
            canvas.translate(
                drawScope.toPx(Float.fromBits((size shr 32).toInt())) - adjustedOffset,
                drawScope.toPx(Float.fromBits((size and 0xffffffffL).toInt())) - adjustedOffset
            )

            when (outline) {
                is PathOutline -> canvas.drawPath(outline.path, paint)
                is RectOutline -> {
                    val rect = outline.rect
                    canvas.drawRect(rect.left, rect.top, rect.right, rect.bottom, paint)
                }
                is RoundedOutline -> {
                    // A rounded outline with a precomputed path draws that path; otherwise its
                    // roundRect is drawn with the x and y corner radii.
                    val path = outline.path
                    if (path != null) {
                        canvas.drawPath(path, paint)
                    } else {
                        val rrect = outline.roundRect
                        val x = Radii.x(rrect.cornerRadius)
                        val y = Radii.y(rrect.cornerRadius)

                        canvas.drawRoundRect(
                            rrect.left, rrect.top, rrect.right, rrect.bottom,
                            x, y, paint
                        )
                    }
                }
                else -> throw ExhaustiveError(0)
            }

            // Restoring composites the inverting layer, if any, and drops the clip and
            // translation, so content drawn next is unaffected.
            nativeCanvas.restoreToCount(layerSaveCount)
            if (!clipToOutline) {
                drawScope.drawContent()
            }
            return Unit
        }
    }
}
