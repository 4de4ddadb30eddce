/*
 * Renders the banner area: a held ad view framed by two hairline dividers, or a shimmer layout
 * while no ad is held.
 */
package app.ads.banner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.viewinterop.AndroidViewBinding
import com.pridatra.moduleads.databinding.ShimmerBannerBinding
import theme.AdThemeConfig

@Composable
fun BannerContent(
    adObject: AdViewWrapper?,
    modifier: Modifier
) {
    // The caller's modifier reaches only the shimmer; the ad column always fills the width.
    if (adObject != null) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            // The divider is 0.6dp tall in the theme background colour at 40% opacity; the same
            // line is repeated below the ad.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(0.6.dp)
                    .background(
                        color = AdThemeConfig.mainTheme.current.bgColor.copy(
                            alpha = 0.4F
                        ),
                        shape = RectangleShape
                    )
            )

            // The factory reuses the existing AdView, so it must be detached from any previous
            // parent first, as Android lets a view have only one parent; it runs once per
            // AndroidView instance.
            AndroidView(
                factory = { adObject.adView },
                modifier = Modifier
                    .fillMaxWidth()
            )

            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(0.6.dp)
                    .background(
                        color = AdThemeConfig.mainTheme.current.bgColor.copy(
                            alpha = 0.4F
                        ),
                        shape = RectangleShape
                    )
            )
        }
    } else {
        AndroidViewBinding(
            factory = ShimmerBannerBinding::inflate,
            modifier = modifier
        )
    }
}
