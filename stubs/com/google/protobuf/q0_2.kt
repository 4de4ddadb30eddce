// R8's merged static holder com.google.protobuf.q0_2 (nothing of protobuf in it): Compose members
// handed on to the library, the app's clickable that logs "<screen>_<name>", its native-ad
// slot (compiled-form callers pass the composer) and its no-internet dialog.
package com.google.protobuf

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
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
import I0.call
import app.ads.AdLoadResult
import app.ads.AdManager
import android.view.LayoutInflater
import android.widget.TextView
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.key
import androidx.compose.ui.viewinterop.AndroidView
import com.pridatra.flash.R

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
    fun S(modifier: Modifier, name: String, onClick: () -> Unit): Modifier = modifier.clickable(onClick = logged(name, onClick))

    /** [S] without a pressed indication, for a tap on the whole screen. */
    @Composable
    @JvmName("T_composable")
    fun T(modifier: Modifier, name: String, onClick: () -> Any?): Modifier =
        modifier.clickable(remember { MutableInteractionSource() }, null, onClick = logged(name, onClick))

    /** [onClick], after it logs "<screen>_<name>". */
    @Composable
    private fun logged(name: String, onClick: () -> Any?): () -> Unit {
        val screen = LocalScreenName.current
        return {
            j_2.w0(ActionTask(screen + "_" + name, 0))
            onClick()
        }
    }

    /** stringResource(id), compiled form */
    fun Z(composer: Composer, id: Int): String = call(composer) { stringResource(id) }

    /** [S], compiled form (the click callback as the compiled code holds it) */
    @JvmName("S_compiled")
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun S(modifier: Modifier, name: String, onClick: Any, composer: Composer, changed: Int): Modifier =
        call(composer) { S(modifier, name) { (onClick as () -> Any?)() } }

    /** [S] for a whole row, compiled form */
    fun T(modifier: Modifier, name: String, onClick: Any, composer: Composer, changed: Int): Modifier =
        S(modifier, name, onClick, composer, changed)

    /** Spacer(modifier), compiled form */
    fun m(composer: Composer, modifier: Modifier) = call(composer) { androidx.compose.foundation.layout.Spacer(modifier) }

    /**
     * The native-ad slot of [controller] (the ads module's, not in the tree): its loaded ad's
     * fields in [layout], or [loadingLayout] while it loads when [showLoading]; nothing else. A
     * placeholder ad is never a meta one, so [metaLayout] stays unused, as do the delay and flags.
     */
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun j(
        modifier: Modifier, controller: AdManager?, layout: Int?, metaLayout: Int?, loadingLayout: Int, delay: Long,
        refreshKey: Int, showLoading: Boolean, onClick: Any, composer: Composer, changed: Int, defaults: Int,
    ) = call(composer) {
        val state = controller?.loadState?.collectAsState()?.value
        val ad = controller?.nativeAd
        if (ad != null && state == AdLoadResult.SUCCESS && layout != null) {
            key(ad) {
                AndroidView({ context ->
                    LayoutInflater.from(context).inflate(layout, null).apply {
                        findViewById<TextView>(R.id.ad_headline).text = ad.headline
                        findViewById<TextView>(R.id.ad_body).text = ad.body
                        setOnClickListener { (onClick as () -> Any?)() }
                    }
                }, modifier)
            }
        } else if (showLoading && state == AdLoadResult.LOADING) {
            AndroidView({ LayoutInflater.from(it).inflate(loadingLayout, null) }, modifier)
        }
    }

    /** The no-internet dialog (NoInternetContent) over the screen while [show]; "turn on" runs [onEnable]. */
    @Composable
    fun k(show: Boolean, onEnable: () -> Unit) {
        if (show) Dialog({}) { NoInternetContent(onEnable) }
    }
}
