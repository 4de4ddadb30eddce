/*
 * Chooses what each onboarding pager page shows from its index, and moves the pager on or ends
 * onboarding when the user taps. Pages 0 and 1 each show a step and a button that scrolls one page
 * forward. Page 2 shows either a full-screen native ad with skip controls or step Ob3, depending
 * on adShown. Any index of 3 or more shows Ob3 together with the same flash-ad call as page 0. All
 * navigation launches animateScrollToPage on the shared coroutineScope against the shared
 * pagerState. The state values read during composition (adShown, adRefreshState) make a page
 * recompose when they change.
 */
package app.onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.IntState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.AdManager
import app.ui.components.DrawableIcon
import app.ui.theme.appTextStyle
import b1.u_2
import com.facebook.appevents.j_2
import com.google.android.gms.ads.nativead.NativeAd
import com.google.protobuf.q0_2
import j4.c_2
import kotlin.text.startsWith
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import r0.k_2
import r0.z_2
import y0.e_2
import androidx.compose.ui.Alignment

/**
 * OnboardingPagerContent — content of the onboarding HorizontalPager.
 * Renders one onboarding step per page, handles native ad integration, and manages page transitions.
 */
class OnboardingPagerContent(
    val coroutineScope: CoroutineScope,
    val pagerState: PagerState,
    val adRefreshState: IntState,
    val adShown: State<Boolean>,
    val onFinish: () -> Unit,
) {
    /**
     * Because this is a member extension, it can only be called where both this class and a
     * PagerScope are receivers. page is the index the pager is composing, not necessarily
     * currentPage, since neighbouring pages may be composed during a swipe.
     */
    @Composable
    fun PagerScope.invoke(page: Int) {
        // Index mapping is 0 to Ob1, 1 to Ob2, 2 to the ad or Ob3, and anything else to Ob3. For
        // example, page 3 or page 7 both land in the else branch.
        when (page) {
            // First step, followed by the onboarding native ad
            0 -> Column(modifier = Modifier.fillMaxSize()) {
                OnboardingPage(z_2.a(Modifier.fillMaxWidth()), OnboardingStep.Ob1)
                // The lambda reads currentPage when it is tapped, not when it is composed, so a
                // tap on page 0 targets page 1. The launch is needed because animateScrollToPage
                // suspends and a click handler cannot.
                OnboardingActionButton(
                    OnboardingStep.Ob1,
                    { coroutineScope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) } }
                )
                // Reading adRefreshState.intValue here subscribes this page to it, so changing the
                // counter recomposes the page and passes the new value to q0_2.j along with the
                // flash ad and its two named layouts.
                q0_2.j(
                    c_2.E(Modifier.fillMaxWidth().padding(start = 12.dp, end = 12.dp), 4f, currentComposer),
                    AdManager.flashNativeAd.value,
                    AdManager.layoutId(2131493022, currentComposer, "layout_flash_onboard"),
                    AdManager.layoutId(2131492925, currentComposer, "layout_flash_onboard_meta"),
                    2131493063,
                    0L,
                    adRefreshState.intValue,
                    true,
                    {},
                    currentComposer,
                    113246272,
                    32
                )
            }

            // Second step
            1 -> Column(modifier = Modifier.fillMaxSize()) {
                OnboardingPage(z_2.a(Modifier.fillMaxWidth()), OnboardingStep.Ob2)
                OnboardingActionButton(
                    OnboardingStep.Ob2,
                    { coroutineScope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) } }
                )
            }

            // Full-screen native ad, or the third step when no ad is shown
            2 -> {
                // adShown is read during composition, so flipping it swaps page 2 between the ad
                // and step Ob3 on the next recomposition, without changing the index.
                if (adShown.value) {
                    // Box draws its children in order, so the controls added after the ad call are
                    // stacked on top of it. Each one positions itself with align.
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                        q0_2.j(
                            Modifier.fillMaxSize(),
                            AdManager.fullScreenNativeAd(),
                            AdManager.layoutId(2131492990, currentComposer, "layout_fsn"),
                            AdManager.layoutId(2131492924, currentComposer, "layout_fsn_meta"),
                            2131492926,
                            0L,
                            adRefreshState.intValue,
                            false,
                            {},
                            currentComposer,
                            100663366,
                            160
                        )
                        // The nullable cast lets an absent ad pass through as null. Any null in
                        // the chain makes the comparison with true false. For example, an adapter
                        // name beginning "audiencenetworkadapter" in any case gives true, while a
                        // null ad gives false and shows the round close button.
                        val nativeAd = AdManager.fullScreenNativeAd().nativeAd as NativeAd?
                        val isAudienceNetwork = nativeAd?.responseInfo?.mediationAdapterClassName
                            ?.startsWith("AudienceNetworkAdapter", ignoreCase = true) == true
                        // Other ads get a single 28.dp control, inset 16.dp from the top-end
                        // corner. Its tap handler and the tag "next_fsn" go to q0_2.S, and the
                        // 6.dp inner padding shrinks the drawn icon inside that control.
                        if (!isAudienceNetwork) {
                            // Round close button that moves on to the next page
                            val closeModifier = c_2.j(
                                currentComposer,
                                Modifier.align(Alignment.TopEnd).padding(16.dp).size(28.dp)
                            ).background(Color(u_2.d.toULong()))
                            // Tapping this control advances exactly one page, from 2 to 3, which
                            // lands in the else branch rather than calling onFinish directly.
                            DrawableIcon(
                                q0_2.S(
                                    closeModifier,
                                    "next_fsn",
                                    { coroutineScope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) } },
                                    currentComposer,
                                    48
                                ).padding(6.dp),
                                2131165398,
                                Color(u_2.b.toULong())
                            )
                        } else {
                            // Audience Network ads get a labelled skip pill and a bottom bar
                            val pillModifier = j_2.Q(
                                Modifier.align(Alignment.TopEnd).padding(top = 16.dp),
                                e_2.b(50f, 0f, 50f, 6)
                            )
                                .background(Color(0xFFF3F3F3))
                                .padding(start = 100.dp)
                                .clickable(onClick = {
                                    coroutineScope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) }
                                })
                                .padding(horizontal = 16.dp, vertical = 8.dp)
                            // Modifier order decides hit areas. The background covers the 100.dp
                            // start inset, but clickable comes after that inset, so taps only
                            // register to the right of it. That area includes the 16.dp and 8.dp
                            // inner padding.
                            Row(modifier = pillModifier, verticalAlignment = Alignment.CenterVertically) {
                                // The label text is looked up by resource id at composition, so it
                                // follows the current locale.
                                Text(
                                    text = q0_2.Z(currentComposer, 2131820544),
                                    modifier = Modifier.padding(end = 8.dp),
                                    color = Color(u_2.b.toULong()),
                                    fontSize = 12.sp
                                )
                                // This icon has no click handler of its own. Taps on it reach the
                                // pill's clickable, which advances the page.
                                DrawableIcon(
                                    c_2.j(currentComposer, Modifier.size(28.dp))
                                        .background(Color(u_2.g.toULong()))
                                        .padding(6.dp),
                                    2131165459,
                                    Color(u_2.b.toULong())
                                )
                            }
                            // The 60.dp bar is pinned to the bottom of the Box, over the ad, and
                            // lays out an icon, a text and an icon in a row.
                            Row(
                                modifier = Modifier.fillMaxWidth()
                                    .height(60.dp)
                                    .align(Alignment.BottomCenter)
                                    .background(Color(u_2.b.toULong()))
                                    .padding(horizontal = 16.dp),
                                horizontalArrangement = k_2.d,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // clickable sits before background and padding, so the whole 50.dp
                                // square responds to taps, not just the padded icon. It advances
                                // one page, like every other skip control here.
                                DrawableIcon(
                                    c_2.j(
                                        currentComposer,
                                        Modifier.size(50.dp).clickable(onClick = {
                                            coroutineScope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) }
                                        })
                                    ).background(Color(u_2.g.toULong())).padding(6.dp),
                                    2131165448,
                                    Color(u_2.d.toULong())
                                )
                                // Only the two icons beside this text respond to taps. The text
                                // itself has no click handler.
                                Text(
                                    text = q0_2.Z(currentComposer, 2131821011),
                                    color = Color(u_2.d.toULong()),
                                    style = appTextStyle(500, 16)
                                )
                                // The second icon uses the same 50.dp hit area and page-advance
                                // action as the first and differs only in its drawable.
                                DrawableIcon(
                                    c_2.j(
                                        currentComposer,
                                        Modifier.size(50.dp).clickable(onClick = {
                                            coroutineScope.launch { pagerState.animateScrollToPage(pagerState.currentPage + 1) }
                                        })
                                    ).background(Color(u_2.g.toULong())).padding(6.dp),
                                    2131165467,
                                    Color(u_2.d.toULong())
                                )
                            }
                        }
                    }
                } else {
                    // Without an ad, page 2 becomes the final step, so its button calls onFinish
                    // instead of scrolling.
                    Column(modifier = Modifier.fillMaxSize()) {
                        OnboardingPage(z_2.a(Modifier.fillMaxWidth()), OnboardingStep.Ob3)
                        OnboardingActionButton(OnboardingStep.Ob3, { onFinish() })
                    }
                }
            }

            // Last step: finishes onboarding, followed by the onboarding native ad
            else -> {
                // Reached for every index of 3 or more, including the page after the full-screen
                // ad, so the user finishes onboarding from here.
                Column(modifier = Modifier.fillMaxSize()) {
                    OnboardingPage(z_2.a(Modifier.fillMaxWidth()), OnboardingStep.Ob3)
                    OnboardingActionButton(OnboardingStep.Ob3, { onFinish() })
                    // The arguments match page 0's flash-ad call, so changing one call without the
                    // other makes the two pages render their ads differently.
                    q0_2.j(
                        c_2.E(Modifier.fillMaxWidth().padding(start = 12.dp, end = 12.dp), 4f, currentComposer),
                        AdManager.flashNativeAd.value,
                        AdManager.layoutId(2131493022, currentComposer, "layout_flash_onboard"),
                        AdManager.layoutId(2131492925, currentComposer, "layout_flash_onboard_meta"),
                        2131493063,
                        0L,
                        adRefreshState.intValue,
                        true,
                        {},
                        currentComposer,
                        113246272,
                        32
                    )
                }
            }
        }
    }
}
