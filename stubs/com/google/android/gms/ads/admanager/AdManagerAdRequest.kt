// Stand-in for the Google Mobile Ads SDK's Ad Manager request (not served; an ad service).
package com.google.android.gms.ads.admanager

import com.google.android.gms.ads.AdRequest

class AdManagerAdRequest : AdRequest() {
    class Builder {
        fun build() = AdManagerAdRequest()
    }
}
