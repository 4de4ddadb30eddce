package j4

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import app.connectivity.ConnectivityObserver

/** The app's shared state holders. */
object c_2 {
    /** The network state. */
    fun u(): ConnectivityObserver = ConnectivityObserver.instance

    /** EntryPoints.get: the component of [holder], as [entryPoint]. */
    fun q(holder: Any, entryPoint: Class<*>): Any = entryPoint.cast((holder as L8.b_2<*>).b())!!
}

/** The app's pill-shaped clip (a button's rounded ends). */
@Composable
fun Modifier.j(): Modifier = clip(CircleShape)
