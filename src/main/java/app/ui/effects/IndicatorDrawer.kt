/*
 * Draws list content and then a rounded scroll indicator near the right edge, positioned and sized
 * from the lazy list's layout info and faded by the value in alphaState.
 */
package app.ui.effects

import com.facebook.internal.J_2
import com.google.protobuf.q0_2

import drawing.DrawSurface

import geometry.Sizes

import kotlin.collections.firstOrNull

import lazylist.*

import node.*

import shapes.Image2
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.drawscope.ContentDrawScope


class IndicatorDrawer(
    val layoutResult: LazyListState,
    val padding: Float,
    val radius: Float,
    val color: Long,
    val alphaState: State<*>
) : Function1<ContentDrawScope, Unit> {

    override fun invoke(drawScope: ContentDrawScope) {
        drawScope.drawContent()

        val text = layoutResult
        val selection = text.layoutInfo().visibleItems.firstOrNull()?.index

        // The indicator appears while scrolling or while the fade alpha is above zero, and only
        // when some item is visible; alphaState must hold a Number or the cast throws.
        if ((text.scrollable.isScrolling() || (alphaState.value as Number).toFloat() > 0f) && selection != null) {
            val size = drawScope.canvasScope.size()
            // Each item gets height/totalItems pixels: with height 1000, 50 items, first visible
            // index 10 and 5 visible items, scale is 20, startX 200 and endX 100.
            val scale = Sizes.height(size) / text.layoutInfo().totalItems
            val startX = selection.toFloat() * scale
            val endX = text.layoutInfo().visibleItems.size.toFloat() * scale
            // drawX is the canvas width less the padding converted to pixels.
            val drawX = Sizes.width(size) - drawScope.toPx(padding)
            val offset = q0_2.l(drawX, startX)
            val dstSize = J_2.f(drawScope.toPx(padding), endX)
            val indicatorAlpha = (alphaState.value as Number).toFloat()

            DrawSurface.drawRoundedRect(
                drawScope,
                color,
                offset,
                dstSize,
                Image2.pack(drawScope.toPx(radius), drawScope.toPx(radius)),
                null,
                indicatorAlpha,
                208
            )
        }
    }
}
