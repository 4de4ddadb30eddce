package app.ads

import android.view.View
import androidx.compose.runtime.mutableStateOf
import app.ads.banner.BannerType

/** A screen's banner: its unit's name and id (kept encoded), its kind, and its view once loaded. */
class BannerAd(val encodedName: String, val encodedId: String, val type: BannerType) {
    val view = mutableStateOf<View?>(null)
}

fun createBannerAd(encodedName: String, encodedId: String, type: BannerType) = BannerAd(encodedName, encodedId, type)
