/*
 * Maps each banner load state onto the view held for display: clearing it, keeping the current ad,
 * or swapping in the manager's newest ad view.
 */
package app.ads.banner

import app.ads.AdLoadResult
import ads.NativeAdLoader as AdManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

suspend fun bannerRefreshCoroutine(
    refreshEnabled: Boolean,
    context: Context?,
    adHolder: AdManager,
    bannerState: State<AdLoadResult>,
    viewHolder: MutableState<AdViewWrapper?>,
) {
    when (bannerState.value) {
        AdLoadResult.NONE -> {
            viewHolder.value = null
        }

        AdLoadResult.LOADING -> {
            // With refresh enabled, the old ad stays visible while the next one loads.
            if (!refreshEnabled) {
                viewHolder.value = null
            }
        }

        AdLoadResult.LOADED, AdLoadResult.SUCCESS, AdLoadResult.IMPRESSED -> {
            val currentAdView = viewHolder.value?.adView
            // Swaps only when the response ids differ: held id A and manager id B replace the
            // view, equal ids, including both null, keep it; no held view always takes the
            // manager's one.
            val needToBeLoaded = if (currentAdView != null) {
                val id1 = currentAdView.responseInfo?.responseId
                val id2 = adHolder.adViewObj?.responseInfo?.responseId
                id1 != id2
            } else {
                true
            }

            if (needToBeLoaded) {
                // A null manager view leaves the holder unchanged.
                adHolder.adViewObj?.let {
                    viewHolder.value = AdViewWrapper(it)
                }
            }
        }

        AdLoadResult.FAIL -> {
            // A failed load keeps the old ad only while an active network offers Wi-Fi, cellular
            // or Ethernet transport; a null context or no such network clears it.
            var validRefresh = false
            if (context != null) {
                val connManager =
                    context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                val network = connManager.activeNetwork

                val networkCapabilities: NetworkCapabilities? =
                    network?.let { connManager.getNetworkCapabilities(network) }

                // Check network connectivity
                if (networkCapabilities != null &&
                    (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                ) {
                    validRefresh = true
                }
            }

            if (!validRefresh) {
                viewHolder.value = null
            }
        }
    }
}
