package j4

import I0.call
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.materialize
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import app.connectivity.ConnectivityObserver
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.shouldShowRationale

/** The app's shared state holders, and modifiers of compiled screens. */
object c_2 {
    /** The network state. */
    fun connectivityObserver(): ConnectivityObserver = ConnectivityObserver.instance

    /** Whether a denied permission is to be explained (then its settings screen is offered). */
    @OptIn(ExperimentalPermissionsApi::class)
    fun shouldShowRationale(status: PermissionStatus): Boolean = status.shouldShowRationale

    /** Compose's materializeModifier */
    fun C(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)

    /** Clipped to corners of [radius] dp. */
    @Suppress("UNUSED_PARAMETER")
    fun E(modifier: Modifier, radius: Float, composer: Composer): Modifier = modifier.clip(RoundedCornerShape(radius.dp))

    /** Clipped to a pill. */
    @Suppress("UNUSED_PARAMETER")
    fun j(composer: Composer, modifier: Modifier): Modifier = modifier.clip(CircleShape)
    /** EntryPoints.get: the component of [holder], as [entryPoint]. */
    fun q(holder: Any, entryPoint: Class<*>): Any = entryPoint.cast((holder as L8.b_2<*>).b())!!
}

/** The app's pill-shaped clip (a button's rounded ends). */
@Composable
fun Modifier.j(): Modifier = clip(CircleShape)
