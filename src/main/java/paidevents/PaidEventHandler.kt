package paidevents

import android.content.Context
import app.ads.AdManager
import app.ads.AdUnit
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.OnPaidEventListener

/** Hands an ad's paid event to its manager (role 17: a native ad). */
class PaidEventHandler(
    private val manager: AdManager,
    private val unit: AdUnit,
    private val context: Context,
    private val ad: Any,
    @Suppress("UNUSED_PARAMETER") role: Int,
) : OnPaidEventListener {
    /**
     * The ad and context go with every event; role plays no part in handling it.
     */
    override fun onPaidEvent(adValue: AdValue) = manager.handleAdPaidEvent(context, unit, ad, adValue)
}
