// Type of FeatureToggleHandler's kind 3 (a screen's resume effect), which nothing in the build makes
// yet; its work is not known, so it does none.
package app.task

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

@Suppress("UNUSED_PARAMETER")
class ResumeTask(context: Context, navController: NavHostController, screenName: String, showDialog: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {}
}
