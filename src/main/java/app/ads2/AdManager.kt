package app.ads2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf

/** The native ads of the screens, and the ad layout each slot uses. */
object AdManager {
    /** The native ad of the select and flashlight screens. */
    val nativeAd = mutableStateOf(NativeAdController(emptyArray()))

    /** The layout for the slot that remote config names [remoteKey]: [default] here. */
    @Suppress("UNUSED_PARAMETER")
    fun get(default: Int, composer: Composer, remoteKey: String): Int? = default
}
