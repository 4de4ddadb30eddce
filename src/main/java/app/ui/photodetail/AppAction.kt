/*
 * Wraps several unrelated UI callbacks in one zero-argument function, with kind choosing the
 * branch and target cast to whatever that branch needs. Some branches return Unit after a side
 * effect, and others return a descriptor, a Boolean or an Int for the caller to read. A target of
 * the wrong type throws ClassCastException.
 */
package app.ui.photodetail

import app.ui.actions.DispatchLambda as ActionLambda


import schema.ContextualDescriptor
import schema.DescriptorKind
import schema.TypeDescriptor

import badges.BadgeRegistry

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Toast

import com.pridatra.flash.R

import androidx.activity.result.ActivityResultLauncher

import analytics.FirebaseAnalyticsHolder as AnalyticsProvider
import logging.AppLogs as AppLog
import serial.PolymorphicTypeSerializer
import common.CommonUtils
import app.ads.AdLoadResult as AdState
import widgets.current
import uistate.intValue
import uistate.updateIntValue
import lists.Selection
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.State

class AppAction(
    val target: Any?,
    val kind: Int
) : () -> Any? {

    override fun invoke(): Any? {
        val subject = this.target
        return when (this.kind) {
            0 -> {
                subject as ActivityResultLauncher<Any?>
                // The file name is IMG_ plus the current epoch milliseconds, e.g. IMG_1234.png
                // when the clock reads 1234, so names differ from one millisecond to the next.
                subject.launch("IMG_" + System.currentTimeMillis() + ".png")
                Unit
            }
            1 -> {
                subject as Bundle
                val analytics = AnalyticsProvider.getAnalytics()
                analytics.a(subject, "technify_ad_impression")
                val logger = AppLog.tree
                logger.tag("FirebaseAnalyticsUtil")
                logger.d("technify_ad_impression: bundle $subject")
                Unit
            }
            2 -> {
                val serializer = subject as PolymorphicTypeSerializer
                // Builds an OPEN polymorphic descriptor with no type parameters and pairs it with
                // the serializer's baseClass.
                val descriptor = CommonUtils.buildDescriptor("kotlinx.serialization.Polymorphic", DescriptorKind.OPEN, arrayOf<TypeDescriptor>(), ActionLambda(serializer, 2))
                ContextualDescriptor(descriptor, serializer.baseClass)
            }
            3 -> {
                val holder = subject as MutableIntState
                val current = holder.intValue()
                // Toggles between 0 and 2000: any value at or below 0, negatives included, becomes
                // 2000, and any positive value becomes 0.
                holder.updateIntValue(if (current <= 0) 2000 else 0)
                Unit
            }
            4 -> {
                val loading = AdState.LOADING
                val adState = subject as AdState
                var z = true
                // True only for LOADING, SUCCESS or IMPRESSED, compared by identity; every other
                // state gives false.
                if (!(adState === loading || adState === AdState.SUCCESS || adState === AdState.IMPRESSED)) {
                    z = false
                }
                z
            }
            5 -> {
                // The result is the registry count plus 1 when the state holds true, e.g. 3 badges
                // and true give 4. A non-Boolean value throws.
                val count = BadgeRegistry.shared.count()
                (if ((subject as State<Any?>).value as Boolean) 1 else 0) + count
            }
            6 -> (subject as State<Any?>).current()
            7 -> !(subject as Selection).items.isEmpty()
            8 -> {
                subject as Context
                Toast.makeText(subject, subject.getString(R.string.add_widget_tutorial), Toast.LENGTH_LONG).show()
                Unit
            }
            else -> {
                subject as View
                subject.requestLayout()
                // Layout is requested on the view first and then on its root view.
                subject.rootView.requestLayout()
                Unit
            }
        }
    }
}
