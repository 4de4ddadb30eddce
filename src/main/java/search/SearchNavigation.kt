/*
 * Shows the picker of apps whose notifications make the torch flash. The launcher apps are queried
 * from the package manager once, when the view model is first made. Each app is marked by whether
 * its package is in the saved notificationApps set. The list renders from that view model, and
 * every switch goes through one remembered action that holds the same view model.
 */
package search

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.prefs.AppPrefs
import app.theme.AppColors
import app.ui.actions.MultiActionLambda
import app.ui.actions.NavActionLambda
import app.ui.locals.LocalScreenName
import app.ui.tracking.TrackScreen
import app.widgets.Image2
import applist.AppListViewModel
import com.google.protobuf.q0_2
import com.pridatra.flash.R
import com.pridatra.flash.domain.model.InstalledApplication
import g8.TextStyleFactory.textStyle
import ui.GridContentBuilder
import androidx.navigation.NavHostController

object SearchNavigation {
    /**
     * The apps whose notifications flash (Dest.SelectApplicationScreen): a back bar over the launcher
     * apps, each with its switch (MultiActionLambda kind 5 keeps the choice in notificationApps).
     */
    @Composable
    fun show(navController: NavHostController) {
        val screenName = LocalScreenName.current
        TrackScreen(screenName, false)
        val context = LocalContext.current
        // The launcher apps with their saved choice, read when the screen's view model is made.
        val viewModel = viewModel { AppListViewModel(AppPrefs.instance).also { it.apps.addAll(launcherApps(context, it.appPrefs.notificationApps)) } }
        // Keyed on the view model, so the switch action is rebuilt only if the view model changes.
        val onSwitch = remember(screenName, viewModel) { MultiActionLambda(5, screenName, viewModel) }
        Column(Modifier.fillMaxSize().background(AppColors.background)) {
            Row(Modifier.padding(16.dp), Arrangement.spacedBy(12.dp), Alignment.CenterVertically) {
                // A 24 dp white back icon whose action is NavActionLambda kind 11. It sits beside
                // a bold 18 sp title.
                Image2.icon(q0_2.S(Modifier, "back", NavActionLambda(navController, 11)).size(24.dp), R.drawable.ic_back, Color.White)
                Text(stringResource(R.string.select_apps), color = Color.White, style = textStyle(700, 18))
            }
            LazyColumn(contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                // GridContentBuilder adds the apps' items to this LazyColumn's scope, receiving
                // the switch action and kind 1.
                GridContentBuilder(viewModel.apps, onSwitch, 1)(this)
            }
        }
    }

    /** The apps with a launcher entry, by label, each on when its package is in [selected]. */
    private fun launcherApps(context: Context, selected: Set<String>): List<InstalledApplication> {
        val pm = context.packageManager
        // queryIntentActivities gives one entry per launcher activity, so distinctBy keeps only
        // the first entry for each package. For example, two entries from com.a and one from com.b
        // give two apps. Sorting by the lowercased label ignores case, so "mail" sorts after
        // "Chat".
        return pm.queryIntentActivities(Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), 0)
            .distinctBy { it.activityInfo.packageName }
            .map { InstalledApplication(it.activityInfo.packageName, it.loadLabel(pm).toString(), it.loadIcon(pm), it.activityInfo.packageName in selected) }
            .sortedBy { it.label.lowercase() }
    }
}
