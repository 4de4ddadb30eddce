// Stand-in for androidx.compose.ui:ui-viewbinding (not served here): shows the root of a view
// binding that the factory inflates, through AndroidView.
package androidx.compose.ui.viewinterop

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.viewbinding.ViewBinding

@Composable
fun <T : ViewBinding> AndroidViewBinding(factory: (LayoutInflater, ViewGroup, Boolean) -> T, modifier: Modifier = Modifier) {
    AndroidView({ context -> factory(LayoutInflater.from(context), FrameLayout(context), false).getRoot() }, modifier)
}
