package app.ui.settings

import android.net.ConnectivityManager
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import app.connectivity.ConnectivityObserver
import app.coroutines.BaseViewModel
import app.feature.Type
import app.prefs.AppPrefs
import app.ui.home.HomeTab
import app.ui.home.HomeTab as TorchState
import app.settings.SettingsState
import torch.TorchController
import app.util.ModeController
import com.pridatra.flash.App
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

class StateFlowProvider(
    app: App,
    val torchManager: TorchController,
    val connectivityObserver: ConnectivityObserver,
) : BaseViewModel() {
    var connected: Boolean = false
    val torchMode: MutableState<TorchState> = mutableStateOf(TorchState.FlashLight)
    /**
     * Kinds 0, 1 and 2 give the mode, timer and toggle callbacks, in that argument order.
     */
    val torchController: ModeController =
        ModeController(TorchCallbacks(this, 0), TorchCallbacks(this, 1), TorchCallbacks(this, 2))
    val deferredController: ModeController = ModeController()
    val eventBus: SettingsState = SettingsState()
    /**
     * Upstream collection stops 5 s after the last subscriber leaves, and the last value never
     * expires.
     */
    val networkState: StateFlow<Boolean> = connectivityObserver.observeConnectivity().stateIn(
        scope = this.viewModelScope,
        started = SharingStarted.WhileSubscribed(5000L, Long.MAX_VALUE),
        // Initially connected when the active network uses wifi, cellular or ethernet
        initialValue = run {
            // Stays false when there is no active network or its capabilities are unavailable.
            var flag = false
            if (app != null) {
                // "connectivity" is the Context.CONNECTIVITY_SERVICE name.
                val cm = app.getSystemService("connectivity") as ConnectivityManager
                val network = cm.activeNetwork
                if (network != null) {
                    val nw = cm.getNetworkCapabilities(network)
                    if (nw != null) {
                        // 1, 0 and 3 are the TRANSPORT_WIFI, TRANSPORT_CELLULAR and
                        // TRANSPORT_ETHERNET constants.
                        flag = nw.hasTransport(1) || nw.hasTransport(0) || nw.hasTransport(3)
                    }
                }
            }
            flag
        },
    )

    fun setTorchMode(mode: TorchState) {
        this.torchMode.value = mode
    }

    val prefs: AppPrefs get() = prefUtils

    /** The call and notification switches, as the receiver and NLService read them. */
    val uiState by lazy { HomeUiState(prefs) }

    /** The home screen's tool: its tab. */
    val selectedType get() = torchMode

    val featureItems: List<Type> = Type.entries

    /** Set to open the screen colour screen once when home is reached. */
    var pendingScreenColor = false

    /** The uninstall explore screen's screen-colour chip: [pendingScreenColor] as home reads it. */
    var pendingSettings by this::pendingScreenColor

    /** Actions queued for the home screen; leaving through the uninstall screen's buttons drops them. */
    private val pendingActions = mutableListOf<() -> Unit>()

    fun getPendingAction() = pendingActions

    fun selectTab(tab: HomeTab) = setTorchMode(tab)

    /** A tool tile picked: its tab (FlashAlert and FlashLight come first in Type, as in HomeTab). */
    fun onTypeSelected(type: Type) = selectTab(HomeTab.entries[type.ordinal])
}

class HomeUiState(prefs: AppPrefs) {
    val phoneEnabled = mutableStateOf(prefs.prefs.getBoolean("turnOnPhone", false))
    val notificationEnabled = mutableStateOf(prefs.prefs.getBoolean("turnOnNotification", false))
}
