// R8's merged holder com.google.protobuf.q0_2: compiled forms of its members (the composer passed
// in, click callbacks typed as the compiled code holds them), and the native-ad slot.
package com.google.protobuf

import I0.call
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ads.AdLoadResult
import app.ads.AdManager

/** stringResource(id), compiled form */
fun q0_2.Z(composer: Composer, id: Int): String = call(composer) { stringResource(id) }

/** [q0_2.S], compiled form */
@JvmName("SCompiled")
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun q0_2.S(modifier: Modifier, name: String, onClick: Any, composer: Composer, changed: Int): Modifier =
    call(composer) { S(modifier, name) { (onClick as () -> Any?)() } }

/** [q0_2.S] without a pressed indication, compiled form */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun q0_2.T(modifier: Modifier, name: String, onClick: Any, composer: Composer, changed: Int): Modifier =
    call(composer) { S(modifier, name) { (onClick as () -> Any?)() } }

/**
 * The native-ad slot of [controller]: its loaded ad's texts on a grey box, or nothing while it
 * has none. The layouts, refresh key and flags are the ad views' (the ads' own job).
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun q0_2.j(
    modifier: Modifier, controller: AdManager?, layout: Int?, metaLayout: Int?, loadingLayout: Int, delay: Long,
    refreshKey: Int, showLoading: Boolean, onClick: Any, composer: Composer, changed: Int, defaults: Int,
) = call(composer) {
    val ad = controller?.nativeAd
    if (ad != null && controller.loadResult() == AdLoadResult.SUCCESS) {
        Column(modifier.background(Color.LightGray).clickable { (onClick as () -> Any?)() }.padding(8.dp)) {
            Text(ad.headline ?: "", color = Color.Black)
            Text(ad.body ?: "", color = Color.Black)
        }
    }
}
