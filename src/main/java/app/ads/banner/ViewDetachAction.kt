/*
 * Wraps an ad view in a callable that, by caseId, detaches it from its parent, empties that
 * parent, or posts a delayed callback.
 */
package app.ads.banner

import android.view.ViewGroup
import callbacks.ComposeCallback

class ViewDetachAction(
    val adWrapper: AdViewWrapper,
    // selects which action runs on the wrapped view
    val caseId: Int
) : () -> Unit {
    override fun invoke() {
        when (caseId) {
            // A null or non-ViewGroup parent makes cases 0 and 1 do nothing.
            0 -> {
                (adWrapper.adView.parent as? ViewGroup?)?.removeView(adWrapper.adView)
            }

            1 -> {
                (adWrapper.adView.parent as? ViewGroup?)?.removeAllViews()
            }

            else -> {
                val theView = adWrapper.adView
                theView.postDelayed(ComposeCallback(theView, 400L, 3), 400L)
            }
        }
    }
}
