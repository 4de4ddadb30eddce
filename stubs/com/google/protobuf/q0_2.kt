// R8's merged static holder com.google.protobuf.q0_2 (nothing of protobuf in it): Compose members
// handed on to the library, the app's clickable that logs "<screen>_<name>" and its no-internet dialog.
package com.google.protobuf

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import app.ui.nointernet.NoInternetContent
import app.ui.locals.LocalScreenName
import com.facebook.appevents.j_2
import app.analytics.ActionTask

object q0_2 {
    /** DisposableEffect(key1, key2, effect) */
    @Composable
    fun e(key1: Any?, key2: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) =
        DisposableEffect(key1, key2, effect)

    /** stringResource(id) */
    @Composable
    fun Z(id: Int): String = stringResource(id)

    /** Offset(x, y) */
    fun l(x: Float, y: Float) = Offset(x, y)

    /** [modifier] made clickable: a click logs "<screen>_<name>", then runs [onClick]. */
    @Composable
    fun S(modifier: Modifier, name: String, onClick: () -> Unit): Modifier {
        val screen = LocalScreenName.current
        return modifier.clickable {
            j_2.w0(ActionTask(screen + "_" + name, 0))
            onClick()
        }
    }

    /** The no-internet dialog (NoInternetContent) over the screen while [show]; "turn on" runs [onEnable]. */
    @Composable
    fun k(show: Boolean, onEnable: () -> Unit) {
        if (show) Dialog({}) { NoInternetContent(onEnable) }
    }
}

/** [q0_2.S] on this modifier. */
@Composable
fun Modifier.S(name: String, onClick: () -> Unit): Modifier = q0_2.S(this, name, onClick)
