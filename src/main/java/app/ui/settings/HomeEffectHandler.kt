/*
 * Wraps an effect callback as a function object: each invoke hands f_2, built from the picker
 * controller, settings, options and onChanged, to CoroutineBuilder.launch on the stored scope. It
 * then returns an R0_2 built from the same controller.
 */
package app.ui.settings

import kotlinx.coroutines.CoroutineScope
import Ca.n_2
import F0.R0_2
import I0.N_2
import android.content.Context
import app.analytics.ActionTask
import app.language.LanguageNavigation
import app.permission.PermissionState
import app.ui.UiEvent
import b1.g_2
import com.facebook.appevents.j_2
import coroutines.CoroutineBuilder
import z7.f_2
import j4.c_2 as ModifierExt
import androidx.navigation.NavHostController
import androidx.compose.runtime.MutableState
import com.github.skydoves.colorpicker.compose.ColorPickerController

private class LaunchEffectAction(
    private val coroutineScope: CoroutineScope,
    private val handle: ColorPickerController,
    private val settings: c9.K_2,
    private val options: g_2,
    private val onChanged: (Any?) -> Unit,
) : (N_2) -> Any {
    /**
     * effectScope is not read, so the result depends only on the constructor arguments.
     */
    override fun invoke(effectScope: N_2): Any {
        CoroutineBuilder.launch(coroutineScope, n_2.a, null, f_2(handle, settings, options, onChanged, null), 2)
        return R0_2(handle, 4)
    }
}
