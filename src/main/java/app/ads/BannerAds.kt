package app.ads

import ads.NativeAdLoader
import app.ads.banner.BannerType

/** A screen's banner manager for the unit [encodedName] / [encodedId] (both kept encoded). */
fun createBannerAd(encodedName: String, encodedId: String, type: BannerType) =
    NativeAdLoader(arrayOf(encodedName to encodedId), encodedName, type)
