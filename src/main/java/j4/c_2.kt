package j4

import app.connectivity.ConnectivityObserver

/** The app's shared state holders. */
object c_2 {
    /** The network state. */
    fun u(): ConnectivityObserver = ConnectivityObserver.instance
}
