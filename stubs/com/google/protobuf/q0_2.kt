// R8's merged static holder com.google.protobuf.q0_2 (nothing of protobuf in it): Compose members
// handed on to the library, and the app's clickable that logs "<screen>_<name>".
package com.google.protobuf

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.res.stringResource
import app.ui.locals.LocalScreenName
import com.facebook.appevents.j_2
import app.analytics.ActionTask

object q0_2 {
    /** DisposableEffect(key1, key2, effect) */
    @Composable
    fun e(key1: Any?, key2: Any?, effect: DisposableEffectScope.() -> DisposableEffectResult) =
        DisposableEffect(key1, key2, effect)

    /** DisposableEffect(key1, key2) whose effect is a merged Function1 (scope to result). */
    @Composable
    @JvmName("eMerged")
    fun e(key1: Any?, key2: Any?, effect: (Any?) -> Any?) =
        DisposableEffect(key1, key2) { effect(this) as DisposableEffectResult }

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

    /** [S] in its compiled form (composer and flags). */
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmName("SCompiled")
    fun S(modifier: Modifier, name: String, onClick: () -> Unit, composer: Composer, changed: Int): Modifier {
        val body: @Composable () -> Modifier = { S(modifier, name, onClick) }
        return (body as Function2<Composer, Int, Modifier>)(composer, 0)
    }
}
