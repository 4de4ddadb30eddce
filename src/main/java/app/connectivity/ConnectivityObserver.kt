package app.connectivity

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The device's network state, kept up to date from ConnectivityManager's default-network callbacks. */
class ConnectivityObserver(context: Context) {
    private val manager = context.getSystemService(ConnectivityManager::class.java)
    /**
     * Starts from the network present at construction, before any callback arrives.
     */
    private val connected = MutableStateFlow(manager.activeNetwork != null)
    val isConnected: StateFlow<Boolean> = connected

    /** Set when the user was sent to the Wi-Fi settings to bring the network back. */
    var isWifiPending = false

    /** Set when the user was sent to a permission prompt or its settings screen. */
    var isPermissionPending = false

    fun observeConnectivity(): StateFlow<Boolean> = isConnected

    init {
        // The last observer built becomes instance; reading instance before any is built throws.
        instance = this
        manager.registerDefaultNetworkCallback(object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                connected.value = true
            }

            override fun onLost(network: Network) {
                // Losing one network while another default network exists keeps the state true.
                connected.value = manager.activeNetwork != null && manager.activeNetwork != network
            }
        })
    }

    companion object {
        lateinit var instance: ConnectivityObserver
    }
}
