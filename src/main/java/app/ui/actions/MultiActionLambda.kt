/*
 * Routes a one-argument callback to one of eleven numbered actions, or a fallback, chosen by op,
 * casting arg, p1 and p2 to what that action expects. Several branches ignore arg and act only on
 * the captured values. Background work goes through CoroutineBuilder.launch with a captured scope
 * and a task object. Immediate effects write preferences, update lists or call captured callbacks,
 * and some branches return a value such as an OffsetValue or a UiEvent. The secondary constructor
 * fixes op 8 and stores the scope in p1 and the context in p2, the reverse of its parameter order.
 */
package app.ui.actions

import app.ui.nointernet.ActivityAction
import adtasks.AttachAdTask
import app.ui.DispatchFunction as AdViewAction
import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Z_2
import applist.AppListStopEffect
import applist.AppListViewModel
import kotlinx.coroutines.Job as Callback
import coroutines.CoroutineBuilder
import app.features.ComposeCallbackBlock
import clock.ClockEvent
import clock.value
import com.facebook.appevents.j_2
import com.facebook.appevents.m_2
import com.pridatra.flash.domain.model.InstalledApplication
import com.pridatra.flash.ui.activity.MainActivity
import app.ads.ResourceLookup
import kotlinx.coroutines.CoroutineScope as ScopeOwner
import androidx.lifecycle.compose.LifecycleStartStopEffectScope as StartEffectScope
import app.ui.photodetail.UiEvent
import app.ui.settings.StateFlowProvider
import geometry.OffsetValue
import graphics.ColorValues
import app.coroutines.ExceptionHandler
import app.ads.interstitial.ScopeHelper
import androidx.compose.foundation.pager.PagerState as ViewHolder
import items.ListItem
import app.ads2.NativeAdController
import app.ui.navigation.NavActions
import app.onboarding.ClearLastPageTask
import app.prefs.AppPrefs
import kotlinx.coroutines.CoroutineScope as ScopeHolder
import kotlinx.coroutines.Dispatchers
import state.schedule
import state.current
import app.analytics.ActionTask
import app.navigation.ClearUninstallFlagCoroutine
import kotlin.math.roundToInt
import androidx.core.util.Consumer
import androidx.compose.runtime.State
import app.coroutines.BaseViewModel
import androidx.compose.runtime.MutableIntState

/**
 * [MultiActionLambda] — one-argument callback whose action is chosen by the
 * integer [op]; [p1] and [p2] hold the values captured for that action.
 */
class MultiActionLambda(
    val op: Int,
    val p1: Any?,
    val p2: Any?,
) : Function1<Any?, Any?> {

    constructor(context: Context, scope: ScopeOwner) : this(8, scope, context)

    override fun invoke(arg: Any?): Any? = when (op) {
        0 -> {
            // saves the bitmap in the background, then shows a toast
            val bmp = arg as Bitmap
            val host = p1 as PhotoViewModel
            val scope = Z_2.g(host)
            // The save runs on Dispatchers.IO with an ExceptionHandler that wraps NavActions(1).
            // This branch never checks the save's outcome, so the toast below appears regardless
            // of it.
            CoroutineBuilder.launch(
                scope,
                Dispatchers.IO + ExceptionHandler(NavActions(1)),
                null,
                SaveBitmapTask(host, bmp, null),
                2
            )
            val context = p2 as Context?
            context?.let {
                Toast.makeText(
                    it,
                    it.getText(2131820954),
                    Toast.LENGTH_LONG
                ).show()
            }
            Unit
        }
        1 -> {
            // Both sizes are rounded to the nearest int before going to m_2.b, whose result is
            // wrapped in OffsetValue. For example, 12.6 becomes 13 and 3.4 becomes 3.
            val w = (p1 as State<Float>).current().roundToInt()
            val h = (p2 as State<Float>).current().roundToInt()
            OffsetValue(m_2.b(w, h))
        }
        2 -> {
            val lambda = p2 as State<Any?>
            // The state's current value is read when the callback runs and handed to the consumer;
            // arg is ignored.
            val held = lambda.value
            (p1 as Consumer<Any?>).accept(held)
            Unit
        }
        3 -> {
            val event = arg as ClockEvent
            val scheduler = p2 as MutableIntState
            // schedule(2000) is called on the int state before the callback receives the event's
            // value wrapped in ColorValues.
            scheduler.schedule(2000)
            (p1 as Function1<Any?, Any?>).invoke(ColorValues(event.value))
            Unit
        }
        4 -> {
            // ClearLastPageTask is launched with the pager state only when the current
            // ResourceLookup is active. UiEvent(3) is returned in both cases.
            if (ResourceLookup.current().active) {
                val handler = p2 as ViewHolder
                CoroutineBuilder.launch(p1 as ScopeOwner, null, null, ClearLastPageTask(handler, null), 3)
            }
            UiEvent(3)
        }
        5 -> {
            // toggles whether notifications of the app are selected
            val app = arg as InstalledApplication
            val analyticsKey = p1 as String
            val analytics = "${analyticsKey}_select"
            // The analytics event name is the captured key plus _select, so the key home gives
            // home_select.
            j_2.w0(ActionTask(analytics, 0))
            // selected is the flipped flag. An app with enabled false has its package added and
            // its list entry replaced by a copy with enabled true; an enabled app gets the
            // reverse.
            val selected = !app.enabled
            val listState = p2 as AppListViewModel
            val notificationApps = listState.appPrefs.notificationApps
            // Edits go to a new HashSet, so the set read from the preferences is not changed in
            // place before putStringSet stores the copy.
            val updatedApps = HashSet(notificationApps)
            if (!app.enabled) {
                updatedApps.add(app.packageName)
            } else {
                updatedApps.remove(app.packageName)
            }
            val prefs = listState.appPrefs
            val editor = prefs.prefs.edit()
            editor?.putStringSet("notificationApps", updatedApps)?.apply()
            val currentList = listState.apps
            // indexOf matches by equals. If the app is no longer in the list, the preference still
            // changes but no list entry is replaced.
            val index = currentList.indexOf(app)
            if (index != -1) {
                currentList.set(index, app.copy(enabled = selected))
            }
            Unit
        }
        6 -> {
            val result = arg as StartEffectScope
            val viewModel = p2 as AppListViewModel
            val callbackLambda = p1 as StateFlowProvider
            // The built effect object is returned to the caller rather than Unit.
            AppListStopEffect(result, callbackLambda, viewModel)
        }
        7 -> {
            val item = p2 as ListItem
            val callback = p1 as Function1<ListItem, Any?>
            // arg is ignored, and the captured item is passed to the captured callback.
            callback.invoke(item)
            Unit
        }
        8 -> {
            // marks the home screen as seen
            val prefs = AppPrefs.instance
            prefs.prefs.edit()?.putBoolean("seenHome", true)?.apply()
            val context = p2 as Context?
            val main = context as? MainActivity
            main?.let {
                j_2.w0(ActivityAction(it, 1))
            }
            // After the preference write and the optional activity action,
            // ClearUninstallFlagCoroutine(2, null) is launched in the captured scope, and
            // UiEvent(5) is returned.
            CoroutineBuilder.launch(
                p1 as ScopeOwner,
                null,
                null,
                ClearUninstallFlagCoroutine(2, null),
                3
            )
            UiEvent(5)
        }
        9 -> {
            val viewModel = p1 as BaseViewModel
            // The captured job is dropped from the view model's jobs collection; arg is ignored.
            viewModel.jobs.remove(p2 as Callback)
            Unit
        }
        10 -> {
            val scope = p1 as ScopeHolder
            // arg is ignored, and the captured scope and block are handed to ScopeHelper.handle.
            ScopeHelper.handle(scope, p2 as ComposeCallbackBlock)
            Unit
        }
        else -> {
            // Reached by op 11 and by any value outside 0 to 10. It launches AttachAdTask on
            // Dispatchers.Main with the controller and the view from arg, then passes
            // AdViewAction(15, controller, view) to j_2.w0.
            val view = arg as View
            val returnValue = p2 as NativeAdController
            CoroutineBuilder.launch(
                p1 as ScopeOwner,
                Dispatchers.Main,
                null,
                AttachAdTask(returnValue, view, null),
                2
            )
            j_2.w0(AdViewAction(15, returnValue, view))
            Unit
        }
    }
}
