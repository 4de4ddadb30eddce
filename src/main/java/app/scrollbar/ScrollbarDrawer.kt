package app.scrollbar

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Dp
import app.ui.effects.IndicatorDrawer

/** The list's scrollbar ([IndicatorDrawer]), [width] wide with corners of [radius], faded by [alpha]. */
fun ScrollbarDrawer(state: LazyListState, width: Dp, radius: Dp, color: Color, alpha: State<Float>): ContentDrawScope.() -> Unit =
    IndicatorDrawer(state, width.value, radius.value, color.value.toLong(), alpha)
