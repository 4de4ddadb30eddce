package j4

import I0.call
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.dp
import app.connectivity.ConnectivityObserver

/** The app's shared state holders, and modifiers of compiled screens. */
object c_2 {
    /** The network state. */
    fun u(): ConnectivityObserver = ConnectivityObserver.instance

    /** Compose's materializeModifier */
    fun C(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)

    /** Clipped to corners of [radius] dp. */
    @Suppress("UNUSED_PARAMETER")
    fun E(modifier: Modifier, radius: Float, composer: Composer): Modifier = modifier.clip(RoundedCornerShape(radius.dp))

    /** Clipped to a pill. */
    @Suppress("UNUSED_PARAMETER")
    fun j(composer: Composer, modifier: Modifier): Modifier = modifier.clip(CircleShape)
}
