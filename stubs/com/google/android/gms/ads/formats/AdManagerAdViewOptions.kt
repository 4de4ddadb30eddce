// Stand-in for the Google Mobile Ads SDK's Ad Manager view options (not served; an ad service).
package com.google.android.gms.ads.formats

class AdManagerAdViewOptions private constructor() {
    class Builder {
        /**
         * Ignores the flag, unlike the SDK.
         */
        @Suppress("UNUSED_PARAMETER")
        fun setManualImpressionsEnabled(enabled: Boolean) = this
        fun build() = AdManagerAdViewOptions()
    }
}
