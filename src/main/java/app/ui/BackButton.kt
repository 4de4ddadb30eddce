/*
 * Stacks three layers in one Box: a colored background, a bottom-centered element driven by a
 * ColorPickerController, and a back image. NavigationContent keeps the chosen color in remembered
 * state and passes it to BackButtonContent, along with handlers built from navController and that
 * state. There a countdown starts at 2000 and LifecycleCountdownLoop lowers it by 1000 per resumed
 * second, so after two seconds it reaches 0 and the background moves above the bottom element.
 */
package app.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import I0.*
import locals.AndroidCompositionLocals_androidKt
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.navigation.NavHostController
import com.github.skydoves.colorpicker.compose.ColorPickerController
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex

@Composable
fun NavigationContent(navController: NavHostController) {
    val shape = n7.i_2.a.current
    val context = AndroidCompositionLocals_androidKt.b.current

    e2.d_2.c(shape, true)

    // Remembered once, so the chosen color survives recomposition; its value is what gets drawn,
    // and the click handler wraps the same state.
    val colorValues = remember { I0.s_2.N(b1.u_2.d, I0.c0_2.X) }

    // onDoubleTap is rebuilt only when context or navController changes.
    BackButtonContent(
        color = colorValues.value,
        onDoubleTap = remember(context, navController) { G7.a_2(context, navController, 1) },
        onClick = remember { A9.d_2(colorValues, 7) }
    )

}

@Composable
fun BackButtonContent(
    color: Long,
    onDoubleTap: () -> Unit,
    onClick: (Long) -> Unit
) {
    val countdown = remember { I0.s_2.M(2000) }

    Box(modifier = androidx.compose.foundation.layout.d_2.b) {
        val tapArea = com.google.protobuf.q0_2.T(
            androidx.compose.foundation.layout.d_2.b,
            "",
            remember { E7.b_2(countdown, 3) }
        )
        val background = androidx.compose.ui.draw.a_2.a(tapArea, remember(color) { ColorDrawBehind(color) })

        // The background layer sits below the other content while the countdown is running.
        r0.p_2.a(background.zIndex(if (countdown.f() > 0) 0f else 1f))

        val responder = remember { ColorPickerController() }
        val lifecycleOwner = LocalLifecycleOwner.current

        // The block calls a suspend function, so it must be a suspending lambda; it is given the
        // current countdown value.
        I0.s_2.f(countdown.f()) {
            LifecycleCountdownLoop(lifecycleOwner, countdown)
        }

        val image = com.facebook.appevents.j_2.u0(
            androidx.compose.foundation.layout.d_2.h(
                androidx.compose.foundation.layout.a_2.e(
                    androidx.compose.foundation.layout.b_2.a.b(Modifier, Alignment.TopStart),
                    16f
                ),
                24f
            ),
            "back_color"
        )

        // zIndex 2 keeps the back image above both other layers, whose z values only swap between
        // 0 and 1.
        U5.A0_2.a(
            com.google.protobuf.q0_2.S(image, "", remember(onDoubleTap) { C7.k_2(onDoubleTap, 10) })
                .zIndex(2f),
            2131165398,
            b1.u_2.b
        )

        // Bottom padding of 30 only; the mask 7 leaves start, top and end at their defaults.
        val content = androidx.compose.foundation.layout.a_2.a(
            androidx.compose.foundation.layout.d_2.b(
                androidx.compose.foundation.layout.a_2.h(
                    androidx.compose.foundation.layout.b_2.a.b(Modifier, Alignment.BottomCenter),
                    0.0f, 0.0f, 0.0f, 30f, 7
                ),
                0.6f
            ),
            1.0f
        ).zIndex(if (countdown.f() <= 0) 0f else 1f)

        // The handler is rebuilt when onClick changes and also captures countdown.
        i9.H_2.c(
            content,
            responder,
            null,
            null,
            false,
            remember(onClick) { D7.b_2(3, onClick, countdown) },
            color
        )
    }

}
