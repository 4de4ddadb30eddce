package app.ui.actions

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.navigation.ClearUninstallFlagCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The uninstall vote screen's Uninstall: clears openUninstall in [scope] and asks the system to
 * uninstall the app's package. [kind] tells the call sites apart.
 */
class ClearUninstallFlagLambda(private val kind: Int, private val context: Context, private val scope: CoroutineScope) : () -> Unit {
    override fun invoke() {
        // The flag clear is launched, not awaited, so the uninstall prompt opens without waiting
        // for it.
        scope.launch { ClearUninstallFlagCoroutine().run() }
        context.startActivity(Intent(Intent.ACTION_DELETE, Uri.parse("package:" + context.packageName)))
    }
}
