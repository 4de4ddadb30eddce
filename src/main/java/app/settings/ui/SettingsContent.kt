/*
 * Renders the settings sheet as a vertical list of four expandable cards, all reading from and
 * writing back to one SettingsState. Each control gets its current value from a state holder and a
 * lambda that assigns the new value to that same holder, so changes show up on recomposition and
 * this function keeps no state of its own. Expansion of the first three cards is driven by flags
 * in the state, while the fourth is fixed open. Cards one, two and four each start their content
 * with the same hairline spacer.
 */
package app.settings.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import cards.ExpandableSettingsCard
import com.facebook.applinks.b_2
import com.google.protobuf.q0_2
import controls.CounterSetting
import controls.SwitchSetting
import app.settings.SettingsState
import g8.TextStyleFactory.textStyle

/**
 * Gap between cards; spacedBy adds it only between children, so the first and last cards get just
 * the 16.dp outer padding.
 */
private val ItemGap = 16.dp

/**
 * Body of the settings sheet: a column of expandable cards, three of which carry their own
 * controls as content.
 */
@Composable
public fun SettingsContent(state: SettingsState) {
    Column(
        modifier = Modifier.fillMaxWidth().padding(all = 16.dp),
        verticalArrangement = Arrangement.spacedBy(ItemGap),
    ) {
        // Expansion is hoisted: the card shows state.firstCardExpanded and writes each toggle back
        // to it, so the open state lasts as long as the SettingsState.
        ExpandableSettingsCard(
            iconRes = 2131165454,
            titleRes = 2131820674,
            subtitleRes = 2131820675,
            expanded = state.firstCardExpanded.value,
            onExpandedChange = { state.firstCardExpanded.value = it },
        ) {
            Column(modifier = Modifier.fillMaxWidth()) {
                // Thin divider between the card header and its controls.
                Spacer(
                    Modifier.padding(vertical = 16.dp)
                        .fillMaxWidth()
                        .height(0.7.dp)
                        .background(Color.Black.copy(alpha = 0.04f), RectangleShape),
                )
                Text(
                    text = q0_2.Z(currentComposer, 2131820987),
                    modifier = Modifier.fillMaxWidth(),
                    style = textStyle(600, 14),
                )
                // Both counters take weight(1f), so they split the width left after the 24.dp gap
                // equally; the centred arrangement only matters if the children stop filling the
                // row.
                Row(
                    modifier = Modifier.fillMaxWidth().padding(top = 12.dp),
                    horizontalArrangement = Arrangement.spacedBy(24.dp, Alignment.CenterHorizontally),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Reads firstCount and writes the new int straight back through the lambda, so
                    // the displayed number always equals state.firstCount.
                    CounterSetting(
                        Modifier.weight(1f),
                        2131820705,
                        state.firstCount.intValue,
                        { state.firstCount.intValue = it },
                    )
                    // Same pattern as the counter above, bound to secondCount instead.
                    CounterSetting(
                        Modifier.weight(1f),
                        2131821029,
                        state.secondCount.intValue,
                        { state.secondCount.intValue = it },
                    )
                }
            }
        }

        ExpandableSettingsCard(
            iconRes = 2131165386,
            titleRes = 2131820584,
            expanded = state.secondCardExpanded.value,
            onExpandedChange = { state.secondCardExpanded.value = it },
        ) {
            Column(modifier = Modifier.fillMaxWidth()) {
                // Same divider as in the first card; the three copies must be edited together to
                // stay alike.
                Spacer(
                    Modifier.padding(vertical = 16.dp)
                        .fillMaxWidth()
                        .height(0.7.dp)
                        .background(Color.Black.copy(alpha = 0.04f), RectangleShape),
                )
                // The last two arguments bind this control to state.percentage, passing the
                // current float and a lambda that stores the new one; the other arguments are
                // fixed literals.
                b_2.f(
                    null,
                    2131821033,
                    "%",
                    100f,
                    0f,
                    99,
                    state.percentage.floatValue,
                    { state.percentage.floatValue = it },
                )
            }
        }

        // No content lambda is passed, so this card has only its header, though its expanded flag
        // is still stored in thirdCardExpanded.
        ExpandableSettingsCard(
            iconRes = 2131165453,
            titleRes = 2131820730,
            expanded = state.thirdCardExpanded.value,
            onExpandedChange = { state.thirdCardExpanded.value = it },
        )

        // expanded is the constant true and no onExpandedChange is given, so this card's open
        // state is not kept in SettingsState and nothing here collapses it.
        ExpandableSettingsCard(
            iconRes = 2131165453,
            titleRes = 2131820697,
            subtitleRes = 2131820698,
            expanded = true,
        ) {
            Column(modifier = Modifier.fillMaxWidth()) {
                Spacer(
                    Modifier.padding(vertical = 16.dp)
                        .fillMaxWidth()
                        .height(0.7.dp)
                        .background(Color.Black.copy(alpha = 0.04f), RectangleShape),
                )
                // Each switch shows one boolean from the state and writes the toggled value back
                // to that same flag.
                SwitchSetting(
                    titleRes = 2131820966,
                    checked = state.firstSwitch.value,
                    onCheckedChange = { state.firstSwitch.value = it },
                )
                // Only the middle switch has 16.dp vertical padding, which spaces the three rows
                // apart; removing it would stack them flush.
                SwitchSetting(
                    modifier = Modifier.padding(vertical = 16.dp),
                    titleRes = 2131821041,
                    checked = state.secondSwitch.value,
                    onCheckedChange = { state.secondSwitch.value = it },
                )
                // Bound to thirdSwitch, and like the first switch it has no padding of its own.
                SwitchSetting(
                    titleRes = 2131820997,
                    checked = state.thirdSwitch.value,
                    onCheckedChange = { state.thirdSwitch.value = it },
                )
            }
        }
    }
}
