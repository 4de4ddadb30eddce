/*
 * Renders one row of the language list, a full-width rounded row that is tinted with the accent
 * colour and shows a different leading image when the item's code equals selectedCode. It shows
 * the native name and, only when it differs, the English name after it. Tapping the row passes
 * this item's Language to onSelect. When the item is first and animate is true, a pulsing image is
 * laid over the row's end.
 */
package app.language.ui

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp
import app.modifiers.rounded
import app.theme.AppColors
import g8.TextStyleFactory
import app.widgets.Image2
import com.google.protobuf.q0_2
import com.pridatra.flash.domain.model.Language

@Composable
fun LazyItemScope.LanguageItem(languages: List<Language>, index: Int, selectedCode: String, onSelect: (Language) -> Unit, animate: Boolean) {
    // index must lie inside languages, or the lookup throws IndexOutOfBoundsException.
    val language = languages[index]
    Box(Modifier.fillMaxWidth()) {
        // Keyed on selectedCode so the check is rebuilt when the selection moves; with
        // selectedCode "fr" only the row whose code is "fr" is selected.
        val selected by remember(selectedCode) { derivedStateOf { language.code == selectedCode } }
        val native by remember { derivedStateOf { language.nameBase } }
        val english by remember { derivedStateOf { language.name } }
        // Remembered on language and onSelect so recompositions reuse the same lambda instance for
        // the row's click handler.
        val selectAction = remember(language, onSelect) { select@{ onSelect(language); } }
        Row(
            q0_2.S(
                Modifier
                    .fillMaxWidth()
                    .rounded(14)
                    .background(
                        if (selected) AppColors.accent else Color.White.copy(alpha = .07f),
                        RectangleShape
                    ),
                "select",
                selectAction,
            ).padding(horizontal = 16.dp, vertical = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(9.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The leading image is one of two fixed images, picked by the selection state.
            Image2.image(Modifier.size(24.dp), if (selected) 2131165395 else 2131165482)
            // weight(1f) lets the native name take the width left after the image and the optional
            // second name, which pushes that second name to the row's end.
            Text(
                native,
                Modifier.weight(1f),
                color = Color.White,
                style = TextStyleFactory.textStyle(500, 18)
            )
            // The second name is only shown when it differs from the first one.
            if (native != english) {
                Text(
                    english,
                    Modifier,
                    color = Color.Gray,
                    style = TextStyleFactory.textStyle(500, 15)
                )
            }
        }
        if (index == 0 && animate) {
            // Scale runs from 0.9 to 1.1 in 1500 ms and then reverses, so one full pulse 0.9 to
            // 1.1 to 0.9 takes 3000 ms.
            val scale by rememberInfiniteTransition("infinite transition")
                .animateFloat(
                    initialValue = 0.9f,
                    targetValue = 1.1f,
                    animationSpec = infiniteRepeatable(
                        animation = tween(1500),
                        repeatMode = RepeatMode.Reverse,
                    ),
                    label = "scale",
                )
            // As a later child of the Box it is drawn on top of the row, 40 dp in from the end.
            // The scale is applied in graphicsLayer, so the pulse doesn't change the layout.
            Image2.image(
                Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = 40.dp)
                    .size(32.dp)
                    .graphicsLayer { scaleX = scale; scaleY = scale },
                2131165486,
            )
        }
    }
}
