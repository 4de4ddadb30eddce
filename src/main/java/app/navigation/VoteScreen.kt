package app.navigation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.analytics.ActionTask
import app.theme.AppColors
import app.ui.Category
import app.ui.ComposeBlock
import app.ui.ComposeContent
import app.ui.Compiled
import com.facebook.applinks.b_2
import com.facebook.appevents.j_2

/**
 * The uninstall vote screen: the keep card, the vote form (ComposeContent 0) until a choice is
 * submitted, then the got-it card; the Uninstall button with its ad. Back, keep and got it run
 * [onBack]; Uninstall runs [onUninstall].
 */
@Composable
fun b_2.g(onBack: () -> Unit, onUninstall: () -> Unit) {
    // rememberSaveable keeps the vote across configuration changes, so the form does not come back
    // after a rotation.
    var voted by rememberSaveable { mutableStateOf(false) }
    // System back runs onBack, the same as the keep card, instead of the default pop.
    BackHandler(onBack = onBack)
    Column(
        Modifier.fillMaxSize().background(AppColors.background).verticalScroll(rememberScrollState()).padding(16.dp),
        Arrangement.spacedBy(12.dp),
    ) {
        Compiled(ComposeBlock(onBack, 0))
        if (voted) {
            Compiled(ComposeBlock(onBack, 1))
        } else {
            // The logged name is the choice's ordinal plus one: the first Category value logs
            // "uninstall_vote_1". Reordering Category changes the logged names.
            Compiled(ComposeContent({ choice, _ ->
                j_2.w0(ActionTask("uninstall_vote_" + ((choice as Category).ordinal + 1), 0))
                voted = true
            }, 0))
        }
        // The Uninstall block stays under the form whether or not a vote was cast.
        Compiled(ComposeBlock(onUninstall, 7))
    }
}
