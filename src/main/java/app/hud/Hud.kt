package app.hud

import I0.call
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.analytics.AnalyticsEvent
import app.ui.HudState

/**
 * Hands [state]'s queued permission request to [onEvent] as soon as it is queued, and again when it
 * is queued anew (each queueing comes in a new [state]); it draws nothing.
 */
@Suppress("UNUSED_PARAMETER")
fun PermissionHud(state: HudState, onEvent: Function1<Any?, Unit>, composer: Composer, changed: Int) = call(composer) {
    // A null event launches nothing and cancels an effect still running.
    val event = state.event
    // Keyed on state, not event: a new state resends even an equal event, and recomposing with the
    // same state does not.
    if (event != null) LaunchedEffect(state) { onEvent(event) }
}

/** The back key runs [onBack]. */
@Suppress("UNUSED_PARAMETER")
fun PermissionResultHandler(onBack: Function0<Unit>, composer: Composer, changed: Int) = call(composer) { BackHandler(onBack = onBack) }

/** A settings row: [event]'s title; a tap hands [event] to [onClick]. */
@Suppress("UNUSED_PARAMETER")
fun AnalyticsEventRenderTo(modifier: Modifier?, event: AnalyticsEvent, onClick: Function1<Any?, Unit>, composer: Composer, changed: Int, defaults: Int) =
    call(composer) {
        // Padding comes after clickable, so the whole padded row takes taps; a null modifier means
        // Modifier.
        Text(stringResource(event.titleRes), (modifier ?: Modifier).fillMaxWidth().clickable { onClick(event) }.padding(16.dp), Color.White)
    }
