/*
 * Adapts composable content to a three-argument function chosen by kind. Kind 0 draws
 * MainNavigation inside the given padding and passes the connection state to q0_2.k. Any other
 * kind forwards the call to lambdaOwner as column content.
 */
package app.ui.nointernet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.google.protobuf.q0_2
import com.pridatra.flash.ui.activity.MainActivity
import com.pridatra.flash.ui.activity.nav.MainNavigation
import app.theme.AppColors.background as colorSlot6

class ComposeContentLambda(
    val lambdaOwner: Any,
    val kind: Int
) : Function3<Any, Composer, Int, Unit> {
    override operator fun invoke(padding: Any, composer: Composer, flags: Int) {
        // In the else branch, "flags and 0xe" keeps only bits 1 to 3 of the caller's flags, so 15
        // becomes 14 and 16 becomes 0.
        when (kind) {
            0 -> {
                // collectAsStateWithLifecycle recomposes the body whenever isConnected changes and
                // pauses collection while the lifecycle is below STARTED. remember, keyed on
                // activity, keeps one MainActivityTask of kind 2 (the Wi-Fi settings action)
                // across recompositions.
                val body: @Composable () -> Unit = {
                MainNavigation(
                    Modifier
                        .background(colorSlot6, RectangleShape)
                        .padding(padding as PaddingValues)
                )
                val activity = lambdaOwner as MainActivity
                val myVM = activity.viewModel.value.isConnected
                val lifecycleAware by myVM.collectAsStateWithLifecycle()
                val openWifiSettings = remember(activity) { MainActivityTask(activity, 2) }
                // Shown while there is no connection
                q0_2.k(!lifecycleAware, openWifiSettings)
                }
                (body as Function2<Composer, Int, Unit>)(composer, 0)
            }

            else -> {
                (lambdaOwner as Function3<ColumnScope, Composer, Int, Unit>).invoke(
                    padding as ColumnScope,
                    composer,
                    flags and 0xe
                )
            }
        }
    }
}
