// Activity's rememberLauncherForActivityResult under the name launcher.ResultLaunchers.rememberLauncher.
package launcher

import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.Composable

object ResultLaunchers {
    @Composable
    fun rememberLauncher(contract: ActivityResultContract<Any?, Any?>, onResult: (Any?) -> Any?): ManagedActivityResultLauncher<Any?, Any?> =
        rememberLauncherForActivityResult(contract) { onResult(it) }
}
