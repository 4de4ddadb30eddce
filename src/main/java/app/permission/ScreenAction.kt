package app.permission

import android.content.Context
import app.ads.BannerAd
import app.ads.PandaAds
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

/** Kind 7 loads [banner] into an ad view, when ads may be requested. */
class ScreenAction(private val kind: Int, val banner: BannerAd, private val context: Context) : () -> Unit {
    override fun invoke() {
        if (!PandaAds.getInstance().canShowAds()) return
        val width = (context.resources.displayMetrics.widthPixels / context.resources.displayMetrics.density).toInt()
        banner.view.value = AdView(context).apply {
            adUnitId = banner.encodedId
            setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, width))
            loadAd(AdRequest.Builder().build())
        }
    }
}
