/*
 * Inflates shimmer_banner and holds its root view for ViewBinding callers; the private constructor
 * leaves inflate as the only way to get one.
 */
package com.pridatra.moduleads.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.pridatra.flash.R

/** The view binding of layout shimmer_banner, the banner's placeholder while no ad is shown. */
class ShimmerBannerBinding private constructor(private val rootView: View) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ShimmerBannerBinding {
            // Inflating with attach false and adding by hand keeps root as the layout's own view
            // rather than parent.
            val root = inflater.inflate(R.layout.shimmer_banner, parent, false)
            if (attachToParent) parent?.addView(root)
            return ShimmerBannerBinding(root)
        }
    }
}
