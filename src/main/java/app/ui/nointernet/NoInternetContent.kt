/*
 * Draws a centered card for the no-internet state: a white background with 16dp rounded corners
 * that holds an illustration, a title, a description and a label styled as a button. The caller's
 * onEnableClick is invoked only from the lambda passed to S with the tag "enable_internet". The
 * composable holds no state of its own.
 */
package app.ui.nointernet

import app.widgets.Image2.image as Image2
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.google.protobuf.S
import com.pridatra.flash.R
import app.theme.AppColors.accent as AccentMain
import g8.TextStyleFactory
import j4.j

// region UI - No Internet Screen
@Composable
fun NoInternetContent(onEnableClick: () -> Unit) {

    // Zero spacing leaves each gap to the child's own top padding, which is 10dp before the
    // description and 24dp before the button. The background comes before the padding, so the
    // white rounded fill also covers the padded area.
    Column(
        modifier =
            Modifier.fillMaxWidth()
                .background(Color.White, RoundedCornerShape(16.dp))
                .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {

        // Takes 40% of the card's width, and aspectRatio(1f) makes the height equal to that width,
        // so a 300dp content width gives a 120dp square.
        Image2(
            Modifier.fillMaxWidth(0.4f).aspectRatio(1f),
            R.drawable.img_no_internet,
        )

        // The title fills the width, so TextAlign.Center centers each of its wrapped lines.
        Text(
            text = stringResource(R.string.title_no_internet),
            style = TextStyleFactory.create(fontWeight = 600, fontSize = 18),
            color = Color.Black,
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
        )

        Text(
            text = stringResource(R.string.description_no_internet),
            style = TextStyleFactory.create(fontWeight = 400, fontSize = 14),
            color = Color.Black,
            modifier =
                Modifier.padding(top = 10.dp)
                    .fillMaxWidth(),
            textAlign = TextAlign.Center,
        )
        // Modifier order matters here. The outer padding (24dp above, 6dp below) stays outside the
        // accent background. The final 12dp vertical padding sits inside it, so it enlarges the
        // colored area around the label.
        Text(
            stringResource(R.string.btn_turn_on),
            style = TextStyleFactory.create(fontWeight = 600, fontSize = 14),
            color = Color.White,
            modifier =
                Modifier.padding(top = 24.dp, bottom = 6.dp)
                    .fillMaxWidth()
                    .j()
                    .background(AccentMain)
                    .S("enable_internet") { onEnableClick() }
                    .padding(vertical = 12.dp),
            textAlign = TextAlign.Center,
        )
    }
}

// endregion
