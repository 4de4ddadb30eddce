/*
 * Draws one of two bars. While loading, it shows an IconButton wired to onBack and onNext.
 * Otherwise it shows a title next to a tappable underlined text and icon. The tap runs a
 * NextButtonAction made from eventPrefix, onNext and pending. Depending on eventPrefix, the tap
 * either calls onNext or sets pending to true.
 */
package app.language.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import app.sensor.IconButton
import app.modifiers.rounded
import g8.TextStyleFactory
import app.widgets.Image2
import com.google.protobuf.q0_2

@Composable
fun LanguageScreenContent(loading: Boolean, onBack: () -> Unit, onNext: () -> Unit, eventPrefix: String, pending: MutableState<Boolean>) {
    if (loading) {
        // In this branch the back and next callbacks go straight to the IconButton, and pending is
        // not touched.
        IconButton(Modifier, 2131820742, 2131165385, 2131165477, onBack, onNext)
    } else {
        Row(
            com.facebook.appevents.m_2.U(Modifier.fillMaxWidth(), 0.5f, null, 30)
                .padding(16.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) makes the title fill the free width, which keeps the tappable group
            // against the end.
            Text(
                q0_2.Z(2131820990),
                Modifier.weight(1f),
                style = TextStyleFactory.textStyle(700, 18)
            )
            // Keyed only on eventPrefix and onNext. A different pending state passed later is not
            // used until one of those keys changes.
            val action = remember(eventPrefix, onNext) { NextButtonAction(eventPrefix, onNext, pending) }
            Row(
                q0_2.S(Modifier.rounded(10), "next", action)
                    .padding(vertical = 2.dp),
                horizontalArrangement = Arrangement.spacedBy(0.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The underlined text and the icon sit inside the same clickable row, so tapping
                // either one runs the action.
                Text(
                    q0_2.Z(2131820908),
                    color = Color.White,
                    textDecoration = TextDecoration.Underline,
                    style = TextStyleFactory.textStyle(700, 20)
                )
                Image2.icon(Modifier.size(24.dp), 2131165459, Color.White)
            }
        }
    }
}
