/*
 * Builds a static feature-tips screen with no state of its own: a two-part title, a scrollable
 * column of four tip cards, and two full-width text actions pinned below it. Each card pairs a
 * description with a pill-shaped action row, and each action row and bottom text passes a string
 * label and a lambda to trackedClickable. Each lambda calls one of the caller's callbacks. The
 * caller owns all navigation through the five callbacks. The first card and the highlighted bottom
 * button both call onExploreFeature, under different labels.
 */
package app.features

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import g8.TextStyleFactory
import com.google.protobuf.S as trackedClickable
import com.pridatra.flash.R

/**
 * Each callback is called only from inside a lambda handed to trackedClickable, so this composable
 * never calls them while composing.
 */
@Composable
fun FeatureTipsScreen(
    onExploreFeature: () -> Unit,
    onContinueRemove: () -> Unit,
    onAlert: () -> Unit,
    onFlash: () -> Unit,
    onScreenColor: () -> Unit
) {
    val highlightColor = AppColors.highlight
    val textColor = AppColors.secondary
    // White at 10% alpha, so each card tints whatever surface lies behind the screen instead of
    // hiding it.
    val tipBackgroundColor = Color.White.copy(alpha = 0.1f)
    val tipItemShape = RoundedCornerShape(12.dp)
    // Shared background for all four action pills. Clip is applied before it, so the fill takes
    // the 8 dp rounded shape.
    val bottomSheetColor = Color(0xFFEAF5F3)
    // The outer 16 dp padding surrounds the title, the tip list and both bottom actions alike.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp)
    ) {
        // Top Title
        val headerText = stringResource(R.string.features_title)
        // The title is one Text built from two spans, so both parts wrap and center as a single
        // line of text.
        Text(
            text = buildAnnotatedString {
                // An empty SpanStyle adds nothing, so this part keeps the colour and weight from
                // the Text's style argument.
                withStyle(style = SpanStyle()) {
                    append(headerText)
                }
                withStyle(style = SpanStyle(color = highlightColor)) {
                    // The leading space is added in code rather than taken from the string
                    // resource, so the suffix resource should not start with its own space.
                    // stringResource can be called inside the builder lambda because
                    // buildAnnotatedString is inline and runs in the composable's scope.
                    append(" " + stringResource(R.string.features_title_suffix))
                }
            },
            modifier = Modifier
                .fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = TextStyleFactory.create(700, 22)
        )

        // Feature Tips
        Column(
            modifier = Modifier
                .weight(1f)
                .verticalScroll(rememberScrollState())
                .padding(vertical = 36.dp)
        ) {
            // Background is applied before the inner padding, so the shaded rounded box covers the
            // 12/24 dp padding around the content.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(tipBackgroundColor, tipItemShape)
                    .padding(horizontal = 12.dp, vertical = 24.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // weight(1f) gives the description only the width left after the action pill is
                // measured. Long text wraps instead of pushing the pill off the row.
                Text(
                    stringResource(R.string.get_all_device_information),
                    modifier = Modifier.weight(1f),
                    style = TextStyleFactory.create(600, 14)
                )
                // Padding comes after trackedClickable in the chain, so that modifier covers the
                // whole pill including its padding, not just the icon and label.
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .background(bottomSheetColor)
                        .trackedClickable("explore_feature") { onExploreFeature() }
                        .padding(horizontal = 13.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A null contentDescription leaves the icon out of accessibility output. The
                    // Text beside it carries the meaning.
                    Image(
                        painter = painterResource(2131165470),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp)
                    )
                    // Black is set explicitly because the pill background is light and fixed,
                    // whatever colour the theme gives other text.
                    Text(
                        stringResource(R.string.scan_usb_intruders),
                        modifier = Modifier,
                        color = Color.Black,
                        style = TextStyleFactory.create(600, 14)
                    )
                }
            }

            // The top padding comes before background, so the 12 dp gap stays outside the shaded
            // box and separates it from the card above.
            Row(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .fillMaxWidth()
                    .background(tipBackgroundColor, tipItemShape)
                    .padding(horizontal = 12.dp, vertical = 24.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Same weighted layout as the first card, so the alert pill keeps its width beside
                // wrapped text.
                Text(
                    stringResource(R.string.set_yourself_alert),
                    modifier = Modifier.weight(1f),
                    style = TextStyleFactory.create(600, 14)
                )
                // The "alert" label goes with onAlert. Each card passes a distinct label to
                // trackedClickable.
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .background(bottomSheetColor)
                        .trackedClickable("alert") { onAlert() }
                        .padding(horizontal = 13.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Same 20 dp decorative icon as the other pills, drawn from a different
                    // drawable.
                    Image(
                        painter = painterResource(2131165579),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp)
                    )
                    // Label text inside the alert pill, black for the same reason as in the first
                    // card.
                    Text(
                        stringResource(R.string.set_alert),
                        modifier = Modifier,
                        color = Color.Black,
                        style = TextStyleFactory.create(600, 14)
                    )
                }
            }

            // Third card, with the same spacing and shading as the second.
            Row(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .fillMaxWidth()
                    .background(tipBackgroundColor, tipItemShape)
                    .padding(horizontal = 12.dp, vertical = 24.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Description for the flash card. It takes the row width left beside the pill.
                Text(
                    stringResource(R.string.get_alert_from_back_camera),
                    modifier = Modifier.weight(1f),
                    style = TextStyleFactory.create(600, 14)
                )
                // The "flash" label goes with the onFlash callback.
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .background(bottomSheetColor)
                        .trackedClickable("flash") { onFlash() }
                        .padding(horizontal = 13.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Icon for the flash pill, hidden from accessibility like the others.
                    Image(
                        painter = painterResource(2131165580),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp)
                    )
                    // Label inside the flash pill.
                    Text(
                        stringResource(R.string.flashlight_title),
                        modifier = Modifier,
                        color = Color.Black,
                        style = TextStyleFactory.create(600, 14)
                    )
                }
            }

            // The fourth and last card. If the cards together are taller than the space given by
            // weight(1f), the column scrolls and the bottom actions stay fixed.
            Row(
                modifier = Modifier
                    .padding(top = 12.dp)
                    .fillMaxWidth()
                    .background(tipBackgroundColor, tipItemShape)
                    .padding(horizontal = 12.dp, vertical = 24.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Description for the screen-colour card.
                Text(
                    stringResource(R.string.get_alert_when_screen_changing),
                    modifier = Modifier.weight(1f),
                    style = TextStyleFactory.create(600, 14)
                )
                // The "screen_color" label goes with onScreenColor.
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(8.dp))
                        .background(bottomSheetColor)
                        .trackedClickable("screen_color") { onScreenColor() }
                        .padding(horizontal = 13.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Icon for the screen-colour pill.
                    Image(
                        painter = painterResource(2131165581),
                        contentDescription = null,
                        modifier = Modifier.size(20.dp)
                    )
                    // Label inside the screen-colour pill.
                    Text(
                        stringResource(R.string.see_full_screen_colors),
                        modifier = Modifier,
                        color = Color.Black,
                        style = TextStyleFactory.create(600, 14)
                    )
                }
            }
        }

        // This bottom button sits outside the scrolling column, so it always stays visible. It
        // passes the label "keep_app" but calls onExploreFeature, the same callback as the first
        // card's pill.
        Text(
            stringResource(R.string.track_anything_anywhere_with_camera),
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .background(highlightColor)
                .trackedClickable("keep_app") { onExploreFeature() }
                .padding(vertical = 14.dp),
            color = Color.White,
            textAlign = TextAlign.Center,
            style = TextStyleFactory.create(600, 14)
        )
        // This second action has no background. Its clip only sets the rounded bounds for the
        // modifiers after it, and its text uses the theme's secondary colour rather than white.
        Text(
            stringResource(R.string.set_alert_for_a_movement),
            modifier = Modifier
                .padding(top = 10.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .trackedClickable("continue_remove") { onContinueRemove() }
                .padding(vertical = 10.dp),
            color = textColor,
            textAlign = TextAlign.Center,
            style = TextStyleFactory.create(600, 14)
        )
    }
}
