package app.view

import android.view.View
import com.pridatra.flash.R
import lambda.BaseLambda

class ViewMapper(
    arity: Int,
    // 0 maps a view to its parent view, any other value to the object tagged on it
    @JvmField val kind: Int
) : BaseLambda(arity), Function1<View, Any?> {
    /**
     * Returns null when the parent is not a View or the tag holds no InterstitialAdManager, since
     * both casts are safe casts.
     */
    override fun invoke(view: View): Any? {
        return when (kind) {
            0 -> view.parent as? View
            else -> view.getTag(R.id.tag_scaled_click_helper) as? InterstitialAdManager
        }
    }

    companion object {
        @JvmField
        val parentFinder = ViewMapper(1, 0)

        @JvmField
        val tagFinder = ViewMapper(1, 1)
    }
}
