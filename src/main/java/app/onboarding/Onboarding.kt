/*
 * Shows onboarding as a horizontal pager with one page for each OnboardType entry.
 * OnboardingDestination reports the screen and hosts OnboardingContent, which owns the pager state
 * and a coroutine scope. Each page stacks an OnboardingHeader (a cropped background image with a
 * title and description) above an OnboardingPage (indicator dots and a next button). The next
 * button's callback either animates the pager to the following page or, on the last page, calls
 * the finish action passed in from the destination.
 */
package app.onboarding

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.paint
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.ads.ResourceLookup
import app.ui.tracking.TrackScreen
import app.ui.locals.LocalScreenName as LocalNavName
import app.ui.components.Image
import app.ui.modifier.clipCorners
import app.ui.modifier.clipPill
import app.theme.AppColors
import g8.TextStyleFactory.textStyle as appTextStyle
import com.pridatra.flash.R
import app.language.LanguageBackFinishAction
import com.facebook.appevents.u0
import com.google.protobuf.S
import kotlinx.coroutines.launch

/**
 * Draws the footer for one page in one of two layouts. Ob1 and Ob3 get a single row with the dots
 * on the left and a compact 18-sized button on the right. Every other type gets a centred column
 * with the dots above a full-width 14-sized button. The button text is onboarding_splash only for
 * Ob3. Because the column branch excludes Ob3, its button always shows onboarding_title_1.
 */
@Composable
fun OnboardingPage(onBoardType: OnboardType, onNext: () -> Unit) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 12.dp),
        contentAlignment = Alignment.Center,
    ) {
        if (onBoardType != OnboardType.Ob1 && onBoardType != OnboardType.Ob3) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Only Ob2 gets the 100 dp logo above the dots.
                if (onBoardType == OnboardType.Ob2) {
                    Image(
                        modifier = Modifier.size(100.dp),
                        resId = R.drawable.eye_logo,
                    )
                }

                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Draws one dot per enum entry, so the indicator count follows
                    // OnboardType.entries. The selected dot is 32 dp wide and fully opaque; the
                    // others are 8 dp wide at 0.3 alpha. The remember is keyed on onBoardType, so
                    // the derived flag is rebuilt when the page type changes.
                    OnboardType.entries.forEach { type ->
                        val isSelected by remember(onBoardType) { derivedStateOf { onBoardType == type } }
                        Box(
                            modifier = Modifier
                                .height(8.dp)
                                .width(if (isSelected) 32.dp else 8.dp)
                                .clipPill()
                                .background(AppColors.indicator.copy(alpha = if (isSelected) 1f else 0.3f))
                        )
                    }
                }
                // The background comes after clipCorners, so the button colour is drawn inside the
                // 8 dp rounded shape. The padding comes last, so the 16 dp vertical space sits
                // inside the coloured, clipped area.
                Text(
                    text = stringResource(if (onBoardType == OnboardType.Ob3) R.string.onboarding_splash else R.string.onboarding_title_1),
                    modifier = Modifier
                        .fillMaxWidth()
                        .clipCorners(8.dp)
                        .background(AppColors.button)
                        .u0("Ob${onBoardType.number}")
                        .S("next", onNext)
                        .padding(vertical = 16.dp),
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    style = appTextStyle(600, 14),
                )
            }
        } else {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterHorizontally),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Weight 1 gives the dot row all the width the button leaves free, which pushes
                // the button to the end of the row.
                Row(modifier = Modifier.weight(1f)) {
                    OnboardType.entries.forEach { type ->
                        val isSelected by remember(onBoardType) { derivedStateOf { onBoardType == type } }
                        // The end padding comes before the size and background, so each 8 dp gap
                        // stays uncoloured and spaces the pills apart.
                        Box(
                            modifier = Modifier
                                .padding(end = 8.dp)
                                .height(8.dp)
                                .width(if (isSelected) 32.dp else 8.dp)
                                .clipPill()
                                .background(AppColors.indicator.copy(alpha = if (isSelected) 1f else 0.3f))
                        )
                    }
                }
                // The background is applied after the 12 dp clip, so the fill follows the rounded
                // corners. The inner padding comes last, so it sits inside that coloured area.
                Text(
                    text = stringResource(if (onBoardType == OnboardType.Ob3) R.string.onboarding_splash else R.string.onboarding_title_1),
                    modifier = Modifier
                        .clipCorners(12.dp)
                        .u0("Ob${onBoardType.number}")
                        .S("next", onNext)
                        .background(AppColors.button)
                        .padding(horizontal = 12.dp, vertical = 8.dp),
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    style = appTextStyle(600, 18),
                )
            }
        }
    }
}

/**
 * Builds the full-screen pager and decides what each page's next button does. lastPage tracks the
 * current page index.
 */
@Composable
fun OnboardingContent(onFinish: () -> Unit) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        val context: Context = LocalContext.current
        val scope = rememberCoroutineScope()
        // The page count is the number of OnboardType entries. It is re-derived whenever the
        // collected ad state changes, but the ad value plays no part in the result.
        val ad by ResourceLookup.getInstance().adState.collectAsState()
        val pageCount by remember(ad) { derivedStateOf { OnboardType.entries.size } }
        val pagerState = rememberPagerState(pageCount = { pageCount })
        val lastPage = remember { mutableIntStateOf(0) }

        // Keyed on Unit, so it starts once and runs for as long as this content stays composed. It
        // copies each currentPage value into lastPage, including pages reached by swiping.
        LaunchedEffect(Unit) {
            snapshotFlow { pagerState.currentPage }.collect { page ->
                lastPage.intValue = page
            }
        }

        DisposableEffect(Unit, null) {
            onDispose {
                scope.launch { pagerState.scrollToPage(0) }
            }
        }

        // Converts one pixel to dp, which gives each page a one-pixel horizontal inset. At a
        // density of 2.0, for example, this is 0.5 dp.
        val horizontalPadding = with(LocalDensity.current) { 1f.toDp() }
        // beyondViewportPageCount equals the entry count, so every onboarding page stays composed
        // even while it is off screen.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f),
            contentPadding = PaddingValues(horizontal = horizontalPadding),
            beyondViewportPageCount = OnboardType.entries.size,
        ) { page ->
            val type = OnboardType.entries.getOrNull(page)
            // getOrNull skips composing anything for an index past the last entry instead of
            // throwing.
            if (type != null) {
                Column(modifier = Modifier.fillMaxSize()) {
                    OnboardingHeader(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        onBoardType = type,
                    )
                    // The next button moves forward one page. At the last index, pageCount - 1,
                    // page + 1 equals pageCount, so onFinish runs instead of a scroll. For
                    // example, with four entries, pages 0 to 2 advance and page 3 finishes.
                    OnboardingPage(onBoardType = type) {
                        if (page + 1 < pageCount) {
                            // lastPage is set to the target before the animation starts. The
                            // snapshotFlow collector later writes the same value once currentPage
                            // changes.
                            lastPage.intValue = page + 1
                            scope.launch { pagerState.animateScrollToPage(page + 1) }
                        } else {
                            onFinish()
                        }
                    }
                }
            }
        }
    }
}

/**
 * Paints the type's image behind the column, anchored to the top and cropped to fill.
 * Arrangement.Bottom pushes the title and description to the lower edge with 6 dp between them.
 */
@Composable
fun OnboardingHeader(modifier: Modifier, onBoardType: OnboardType) {
    Column(
        modifier = modifier.paint(
            painter = painterResource(onBoardType.imageRes),
            alignment = Alignment.TopCenter,
            contentScale = ContentScale.Crop,
        ),
        verticalArrangement = Arrangement.spacedBy(6.dp, Alignment.Bottom),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(onBoardType.titleRes),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp),
            textAlign = TextAlign.Center,
            style = appTextStyle(800, 24),
        )
        // The description adds 20 dp of bottom padding on top of the shared 32 dp side padding.
        // This keeps the text above the footer.
        Text(
            text = stringResource(onBoardType.descriptionRes),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp)
                .padding(bottom = 20.dp),
            textAlign = TextAlign.Center,
            style = appTextStyle(400, 16),
        )
    }
}

/**
 * Entry point for the navigation route. It reads the screen name from LocalNavName and hands
 * OnboardingContent a finish action built from that name and the nav controller.
 */
@Composable
fun OnboardingDestination(
    navController: NavHostController,
) {
    val navName = LocalNavName.current
    // The screen is reported under its navigation name; the flag passed here is false. Finishing
    // marks the first run done and opens home.
    TrackScreen(navName, false)

    OnboardingContent(
        onFinish = LanguageBackFinishAction(navName, navController, 1),
    )
}
