/*
 * Holds one AdMob AdView so Compose state can carry and compare it.
 */
package app.ads.banner

import com.google.android.gms.ads.AdView

data class AdViewWrapper(
    val adView: AdView
)
