/*
 * Draws the advanced settings screen. It passes the current LocalScreenName to TrackScreen, then
 * stacks a back row and a title over a scrolling SettingsContent. That content is fed by a
 * SettingsState that lasts only while this screen stays in composition.
 */
package home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.settings.SettingsState
import app.settings.ui.SettingsContent
import app.theme.AppColors
import app.ui.locals.LocalScreenName
import app.ui.tracking.TrackScreen
import app.widgets.Image2
import com.google.protobuf.q0_2
import com.pridatra.flash.R
import com.pridatra.flash.ui.activity.nav.Dest
import com.pridatra.flash.ui.activity.nav.ext.safeBackPress
import g8.TextStyleFactory.textStyle

object HomeNavigation {
    /** The advanced flash settings (Dest.AdvanceSettingScreen): a back bar over SettingsContent. */
    @Composable
    fun show(navController: NavHostController) {
        TrackScreen(LocalScreenName.current, false)
        // A plain remember with no key; the state is lost whenever this screen leaves composition.
        val state = remember { SettingsState() }
        Column(Modifier.fillMaxSize().background(AppColors.background)) {
            Row(Modifier.padding(16.dp), Arrangement.spacedBy(12.dp), Alignment.CenterVertically) {
                // safeBackPress pops only while AdvanceSettingScreen is on top, so a second tap
                // during the exit animation does nothing.
                val onBack = { navController.safeBackPress(Dest.AdvanceSettingScreen) }
                Image2.icon(q0_2.S(Modifier, "back", onBack).size(24.dp), R.drawable.ic_back, Color.White)
                Text(stringResource(R.string.advance_setting), color = Color.White, style = textStyle(700, 18))
            }
            // The scroll is on the inner Column, so the back row stays fixed while the settings
            // scroll.
            Column(Modifier.verticalScroll(rememberScrollState())) { SettingsContent(state) }
        }
    }
}
