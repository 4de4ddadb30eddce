package applist

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.compose.LifecycleStartStopEffectScope
import androidx.lifecycle.compose.LifecycleStopOrDisposeEffectResult
import app.prefs.AppPrefs
import app.ui.settings.StateFlowProvider
import com.pridatra.flash.domain.model.InstalledApplication

/** The notification-apps picker's state: the listed apps and the prefs their choice is kept in. */
class AppListViewModel(val appPrefs: AppPrefs) : ViewModel() {
    /**
     * A snapshot list, so composables reading it recompose when apps are added or removed. It
     * starts empty, and the picker shows nothing until it is filled.
     */
    val apps = mutableStateListOf<InstalledApplication>()
}

/** The picker's stop effect (MultiActionLambda kind 6); it does nothing on stop. */
@Suppress("UNUSED_PARAMETER")
fun AppListStopEffect(
    scope: LifecycleStartStopEffectScope,
    homeViewModel: StateFlowProvider,
    viewModel: AppListViewModel,
): LifecycleStopOrDisposeEffectResult = scope.onStopOrDispose { }
