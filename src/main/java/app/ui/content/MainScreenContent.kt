/*
 * Draws one black, vertically scrolling column whose lower part depends on selectedType. Every tab
 * gets the top bar and one tile per feature, and a tile tap hands its Type to onClickUI.
 * FlashLight adds the torch panel and ends there. FlashAlert adds the call and notification
 * switches, whose taps pass the new Boolean to onCallChange or onNotificationChange. It also keeps
 * the call flash speed in a remembered state that is read from prefs once and written back on
 * every change.
 */
package app.ui.content

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.feature.Type
import app.prefs.AppPrefs
import app.render.OnOffSwitch
import app.theme.AppColors
import app.settings.SettingsState
import app.tuning.SensorTuningDto
import app.ui.DialogContent
import app.ui.ScreenLambda
import app.ui.home.HomeTab
import app.ui.settings.HomeUiState
import app.util.ModeController
import com.pridatra.flash.R

/**
 * The home screen: the tool's top bar (settings), the feature tiles, and for flash alerts the call
 * switch with its speed and test (ScreenLambda kinds 4 and 2) and the notification switch with its
 * panel (apps, time, speed, test; DialogContent's last kind) and the advanced settings link; for
 * the flashlight the torch panel (OnOffSwitch).
 */
@Composable
fun MainScreenContent(
    selectedType: HomeTab,
    featureItems: List<Type>,
    uiState: HomeUiState,
    onClickUI: (Any?) -> Any?,
    onSetting: () -> Unit,
    onAdvanceSetting: () -> Unit,
    onTestPhone: () -> Unit,
    onTestNotification: () -> Unit,
    onSelectApps: () -> Unit,
    onCallChange: (Any?) -> Any?,
    onNotificationChange: (Any?) -> Any?,
    torchController: ModeController,
) {
    // verticalScroll lets the column grow past the screen height.
    Column(Modifier.fillMaxSize().background(Color.Black).verticalScroll(rememberScrollState())) {
        // Composed in place with the current composer and no change flags, like the other
        // lambda-built parts below.
        ScreenLambda(4, selectedType, onSetting).invoke(currentComposer, 0)
        // Tiles follow the list order, and an empty list shows none.
        featureItems.forEach { type ->
            val selected = type.name == selectedType.name
            // Matching is by enum name, so a tile is highlighted only when its Type constant has
            // the same name as the HomeTab constant.
            Text(
                stringResource(type.titleRes),
                Modifier.fillMaxWidth().padding(16.dp, 4.dp).background(if (selected) AppColors.accent else Color.DarkGray)
                    .clickable { onClickUI(type) }.padding(16.dp),
                Color.White,
            )
        }
        if (selectedType == HomeTab.FlashLight) OnOffSwitch(torchController, currentComposer, 0)
        // For every tab but FlashAlert, the column ends here and nothing below is composed.
        if (selectedType != HomeTab.FlashAlert) return@Column
        // The switch shows uiState's value. A tap only reports the negated value, so the switch
        // moves once uiState changes.
        SwitchRow(R.string.onboard_title_1, uiState.phoneEnabled.value, onCallChange)
        // Not keyed, so prefs are read once per entry into composition, with 500 when nothing is
        // stored.
        val speed = remember { SensorTuningDto(AppPrefs.instance.prefs.getInt("phoneSpeed", 500)) }
        LaunchedEffect(speed) {
            // snapshotFlow emits the current value first and then each distinct change, so the
            // value just loaded is written back once at start. The cast throws if the field is not
            // a MutableIntState.
            snapshotFlow { (speed.slider_tuning_v1 as MutableIntState).intValue }
                .collect { AppPrefs.instance.prefs.edit()?.putInt("phoneSpeed", it)?.apply() }
        }
        ScreenLambda(2, speed, onTestPhone).invoke(currentComposer, 0)
        SwitchRow(R.string.onboard_title_2, uiState.notificationEnabled.value, onNotificationChange)
        // The notification panel (DialogContent's last kind): select apps, flash time and speed, test.
        val settings = remember { SettingsState() }
        // Not keyed, so this SettingsState lives as long as the screen stays in composition.
        DialogContent(onSelectApps, settings, onTestNotification, 2).invoke(currentComposer, 0)
        Text(stringResource(R.string.advance_setting), Modifier.fillMaxWidth().clickable(onClick = onAdvanceSetting).padding(16.dp), Color.White)
    }
}

/** A feature's on/off switch: a tap hands the new state to [onChange]. */
@Composable
private fun SwitchRow(title: Int, on: Boolean, onChange: (Any?) -> Any?) {
    // The whole row is the tap target. The Switch gets no callback, so it only displays the state.
    Row(Modifier.fillMaxWidth().toggleable(on) { onChange(it) }.padding(16.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(stringResource(title), Modifier.weight(1f), Color.White)
        Switch(on, null)
    }
}
