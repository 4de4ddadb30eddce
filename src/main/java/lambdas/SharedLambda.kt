package lambdas

import app.ads.AdManager
import app.ads.AdUnit

/** Role 11: a cancelled ad load tells its manager which unit was cancelled. */
class SharedLambda(@Suppress("UNUSED_PARAMETER") role: Int, private val manager: AdManager, private val unit: AdUnit) :
    (Throwable?) -> Unit {
    /**
     * The cause is ignored, so every cancellation reports the same unit.
     */
    override fun invoke(cause: Throwable?) = manager.onLoadCancelled(unit)
}
