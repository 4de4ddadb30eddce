package app.ui

import kotlinx.coroutines.flow.StateFlow
import F0.*
import Ja.*
import La.*
import Ma.*
import ads.NativeAdLoader
import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import app.ads.AdLoadResult
import app.ads2.NativeAdController
import com.pridatra.flash.device.widget.OffOnSplashByNotifyReceiver
import com.pridatra.flash.device.widget.TorchWidgetProvider
import com.pridatra.flash.domain.model.Photo
import com.pridatra.flash.ui.activity.nav.Dest
import com.pridatra.flash.ui.activity.nav.ext.safeBackPress
import filter.FilterItem
import filter.FilterSet
import items.ItemList
import java.util.Locale
import result.ResultEvent
import settings.OpenSettingsTask
import task.DelayedTask
import toggle.Toggler
import app.ui.home.HomeTab as TorchState
import coroutines.CoroutineBuilder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import logging.AppLogs
import androidx.navigation.NavHostController
import androidx.compose.material3.TimePickerState
import androidx.compose.runtime.MutableState

/**
 * Shared zero-argument callback; [arity] selects which action runs with [target] and [argument].
 */
@Suppress("UNCHECKED_CAST")
class DispatchFunction(
    val arity: Int,
    val target: Any?,
    val argument: Any?
) : Function0<Any?> {
    /**
     * Each branch casts target and argument to the types that branch expects, so a mismatched pair
     * throws ClassCastException. Arity values 0 to 14 have their own branches and any other value
     * falls to the final branch. Branches 8, 9, 10 and 11 return a computed value and every other
     * branch returns Unit.
     */
    override fun invoke(): Any? {
        when (arity) {
            0 -> {
                // The argument must be a TimePickerState; two values derived from it are passed to
                // the two-argument target.
                val position = argument as TimePickerState
                (target as Function2<Int?, Int?, Any?>).invoke(position.d(), position.e.f())
                return Unit
            }
            1 -> {
                (target as Function1<UiEvent, Any?>).invoke(argument as UiEvent)
                return Unit
            }
            // Target runs first and argument second, so whatever the target changes is already
            // done when the argument runs.
            2 -> {
                (target as Function0<Any?>).invoke()
                (argument as Function0<Any?>).invoke()
                return Unit
            }
            3 -> {
                (target as Function1<UiAction, Any?>).invoke(argument as UiAction)
                return Unit
            }
            4 -> {
                val screen = Dest.ImageViewScreen(argument as Photo)
                (target as NavHostController).safeBackPress(screen)
                return Unit
            }
            5 -> {
                // The argument callback runs only when the list holds at least one item; for an
                // empty list this branch does nothing.
                if (!(target as ItemList).isEmpty()) {
                    (argument as Function0<Any?>).invoke()
                }
                return Unit
            }
            6 -> {
                // The state is read when invoke runs, not when the callback is built, so the
                // current value is passed; it must be a Boolean.
                val enabled = (argument as MutableState<*>).value as Boolean
                (target as Toggler).setEnabled(enabled)
                return Unit
            }
            7 -> {
                // The context must really be an Activity, or the cast fails before any load
                // starts.
                val context = argument as Context
                (target as NativeAdLoader).loadAd(context as Activity)
                return Unit
            }
            8 -> {
                val serializer = target as La.A_2
                val serialName = argument as String
                val values = serializer.a
                // The second argument is the number of values, so the result is sized to hold one
                // entry per value.
                val descriptor: La.h0_2 = La.z_2(serialName, values.size)
                // Names are added in the order the values are stored, each with the flag false.
                for (value in values) {
                    descriptor.b(value.name, false)
                }
                return descriptor
            }
            9 -> {
                val descriptor = target as Ja.h_2
                val json = argument as Ma.b_2
                val map = LinkedHashMap<String, Int>()
                // Names are lower-cased when the format decodes enums case-insensitively
                val ignoreCase = json.a.m && descriptor.f() == Ja.m_2.b
                Na.m_2.k(descriptor, json)
                val elementsCount = descriptor.l()
                // Every element index is visited, and every key found for that element maps to
                // that index.
                for (index in 0 until elementsCount) {
                    val annotations = (descriptor.n(index) as Iterable<*>).filterIsInstance<Ma.p_2>()
                    // singleOrNull gives null when there are no matching annotations or more than
                    // one, and then no alternative names are added for this element.
                    val namesAnnotation = annotations.singleOrNull() as Ma.p_2?
                    if (namesAnnotation != null) {
                        val names: Array<String>? = namesAnnotation.names
                        if (names != null) {
                            for (name in names) {
                                // Locale.ROOT keeps lower-casing independent of the device locale,
                                // so the same name always produces the same key.
                                val key = if (ignoreCase) name.lowercase(Locale.ROOT) else name
                                Na.m_2.c(map, descriptor, key, index)
                            }
                        }
                    }
                    // The element's own name is added only in case-insensitive mode; otherwise the
                    // map holds only names taken from annotations.
                    val loweredName: String? =
                        if (ignoreCase) descriptor.m(index).lowercase(Locale.ROOT) else null
                    if (loweredName != null) {
                        Na.m_2.c(map, descriptor, loweredName, index)
                    }
                }
                // An empty map is replaced by emptyMap() rather than returning the empty
                // LinkedHashMap.
                return if (map.isEmpty()) emptyMap() else map
            }
            // Identity comparison: the result is true only when both references are the same
            // instance.
            10 -> return (target as TorchState) === (argument as TorchState)
            // Returns true when the item is in the set's current items.
            11 -> return (target as FilterSet).items.contains(argument as FilterItem)
            12 -> {
                (target as Function1<ResultEvent, Any?>).invoke(argument as ResultEvent)
                return Unit
            }
            13 -> {
                val context = target as Context
                // Opens the system details page for this app's own package.
                val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                intent.data = Uri.fromParts("package", context.packageName, null)
                intent.addCategory("android.intent.category.DEFAULT")
                // NEW_TASK lets startActivity work when the context is not an Activity; NO_HISTORY
                // and EXCLUDE_FROM_RECENTS keep the settings screen off the back stack and out of
                // recents.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY)
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS)
                context.startActivity(intent)
                // The task is launched on Dispatchers.IO in the given scope only after
                // startActivity has returned.
                CoroutineBuilder.launch(argument as CoroutineScope, Dispatchers.IO, null, OpenSettingsTask(2, null), 2)
                return Unit
            }
            14 -> {
                val logger = AppLogs
                logger.tag("OffOnSplashByNotifyReceiver")
                val receiver = target as OffOnSplashByNotifyReceiver
                logger.debug("onReceive: from notify - " + ((receiver.torchManager.status.isOn as StateFlow<*>).value as Boolean))
                // The torch is switched to the opposite of the value read from the state flow, so
                // on becomes off and off becomes on.
                val turnOn = !((receiver.torchManager.status.isOn as StateFlow<*>).value as Boolean)
                receiver.torchManager.switchTorch(turnOn)
                val context = argument as Context
                // Looks up every widget instance of the torch provider placed for this app.
                val appWidgetIds: IntArray = AppWidgetManager.getInstance(context)
                    .getAppWidgetIds(ComponentName(context, TorchWidgetProvider::class.java))
                // Refresh all placed torch widgets so they show the new state
                if (appWidgetIds.size != 0) {
                    val intent = Intent(context, TorchWidgetProvider::class.java)
                    intent.action = "android.appwidget.action.APPWIDGET_UPDATE"
                    intent.putExtra("appWidgetIds", appWidgetIds)
                    context.sendBroadcast(intent)
                }
                return Unit
            }
            else -> {
                // The delayed task is posted only when the ad load result is SUCCESS, and it runs
                // on the root view 500 ms later.
                if ((target as NativeAdController).loadResult() == AdLoadResult.SUCCESS) {
                    val rootView = (argument as View).rootView
                    rootView.postDelayed(DelayedTask(rootView, 500L, 3), 500L)
                }
                return Unit
            }
        }
    }
}
