/*
 * Runs one of several unrelated background jobs chosen by kind, casting target and argument to the
 * types that branch expects; a mismatched pair fails with ClassCastException when run. Callers
 * build the triple and hand the Runnable to a thread or executor. Some branches share state with
 * other code: they lock the target's monitor (DeferredValue, ProviderSet) or the shared event
 * collection i_2.a. The install-ping and kit-detection branches store their results in
 * SharedPreferences, so later runs can tell that the work was already done.
 */
package app.background

import components.DeferredValue
import components.ProviderSet

import inject.ProviderHandler
import inject.ValueProvider

import store.FlagStore
import store.UpdateObserver

import model.UpdateEvent

import threading.PriorityThreadFactory

import safety.CrashGuard

import common.CommonUtils
import common.GraphActivityType
import common.GraphParams

import sdk.SdkHelper

import requests.RequestFactory

import android.content.Context
import android.os.Bundle
import android.os.Process
import android.os.StrictMode
import android.util.Pair

import androidx.core.content.edit

import com.facebook.D_2
import com.facebook.E_2
import com.facebook.G_2
import com.facebook.appevents.i_2
import com.facebook.appevents.j_2
import com.facebook.appevents.k_2
import com.facebook.t_2
import com.facebook.x_2
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.messaging.FirebaseMessaging
import com.google.protobuf.q0_2

import java.util.ArrayList
import java.util.concurrent.TimeUnit

import org.json.JSONException

import perf.PerfPrefs

/**
 * kind picks the branch in run. Any value outside 0..11 falls through to the last branch, which
 * expects a PerfPrefs target and a nullable Context argument.
 */
class TaskDispatcher(
    val kind: Int,
    val target: Any?,
    val argument: Any?
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val self = target as EventDispatcher
                val request = argument as DispatchRequest
                // The pair's two halves are passed to dispatch in order.
                self.dispatch(request.first, request.second)
            }

            1 -> {
                val self = target as DeferredValue
                val provider = argument as ValueProvider
                // Enforces single assignment: once delegate has left the EMPTY sentinel, a second
                // call throws before any lock is taken.
                if (self.delegate != DeferredValue.EMPTY) {
                    throw IllegalStateException("provide() can be called only once.")
                }

                val pending: ProviderHandler?
                synchronized(self) {
                    pending = self.handler
                    self.handler = null
                    self.delegate = provider
                }

                // The handler is notified outside the lock, so its work does not run while the
                // DeferredValue monitor is held.
                pending!!.handle(provider)
            }

            2 -> {
                val self = target as ProviderSet
                val provider = argument as ValueProvider
                synchronized(self) {
                    // While actualSet is still null, the provider is queued unresolved. Afterwards
                    // its value is fetched at once and added. Both paths hold the set's lock, so a
                    // provider cannot slip in between the two states.
                    if (self.actualSet == null) {
                        self.providers.add(provider)
                    } else {
                        self.actualSet.add(provider.get())
                    }
                }
            }

            3 -> {
                val self = target as PriorityThreadFactory
                // Thread priority and the StrictMode thread policy apply only to the calling
                // thread, so both are set on the worker thread itself before the wrapped task
                // runs; a null policy leaves the current one in place.
                Process.setThreadPriority(self.priority)
                self.threadPolicy?.let { StrictMode.setThreadPolicy(it) }
                (argument as Runnable).run()
            }

            4 -> {
                val self = target as FlagStore
                val key = argument as String
                // Stores FALSE under the given key, replacing any earlier value.
                self.put(key, java.lang.Boolean.FALSE)
            }

            5 -> {
                val self = target as UpdateObserver
                self.onUpdate(argument as UpdateEvent)
            }

            6 -> {
                // Sends the install ping once per app id and remembers when it went through
                val application = target as Context
                val appId = argument as String

                // The whole job is skipped while CrashGuard reports t_2.a; any non-Exception
                // Throwable raised below is passed back to it.
                if (CrashGuard.isCrashing(t_2.a)) return
                try {
                    val attributionId = q0_2.J(application)
                    val prefs = application.getSharedPreferences(
                        "com.facebook.sdk.attributionTracking",
                        Context.MODE_PRIVATE
                    )
                    // The key is the app id followed by ping, e.g. app id 123 gives 123ping. A
                    // stored 0, the default, means no ping has been recorded yet.
                    val pingKey = appId + "ping"
                    val lastPing = prefs.getLong(pingKey, 0L)

                    val publishParams = try {
                        GraphParams.build(
                            GraphActivityType.MOBILE_INSTALL_EVENT,
                            attributionId,
                            CommonUtils.deviceId(application),
                            t_2.f(application),
                            application
                        )
                    } catch (cause: JSONException) {
                        // A JSON failure while building the parameters is rethrown wrapped, with a
                        // message.
                        throw com.facebook.n_2("An error occurred while publishing install.", cause)
                    }

                    val installerPackage = SdkHelper.installReferrer()
                    // install_referrer is added only when SdkHelper returns a non-null value.
                    installerPackage?.let { publishParams.put("install_referrer", it) }

                    // The graph path is the app id followed by /activities, e.g. 123/activities.
                    val request = RequestFactory.newPostRequest(
                        null,
                        String.format("%s/activities", appId),
                        publishParams,
                        null
                    )

                    // Short-circuit order matters: when a ping time is already stored, request.c()
                    // is never called. When no time is stored and c().c is non-null, nothing is
                    // saved, so a later run tries again. Only otherwise is the current time
                    // written.
                    if (lastPing != 0L || request.c().c != null) return

                    prefs.edit {
                        putLong(pingKey, System.currentTimeMillis())
                    }
                    SdkHelper.log(
                        G_2.APP_EVENTS,
                        "com.facebook.t",
                        "MOBILE_APP_INSTALL has been logged"
                    )
                } catch (e: Exception) {
                } catch (t: Throwable) {
                    // Reached only by Throwables that are not Exceptions, such as Errors;
                    // Exceptions are dropped silently by the catch above.
                    CrashGuard.handleThrowable(t_2.a, t)
                }
            }

            7 -> {
                val callbacks = target as ArrayList<Pair<x_2, E_2>>
                val batch = argument as D_2

                // Every pair's first is invoked with its second, and only then are the batch's own
                // callbacks run.
                for (callback in callbacks) {
                    val first = callback.first
                    val second = callback.second
                    first.a(second)
                }

                // Each element of v is cast to d_2 and invoked with the whole batch. A non-d_2
                // element throws mid-loop and leaves the later callbacks uncalled.
                for (rawCallback in batch.v) {
                    (rawCallback as com.facebook.d_2).a(batch)
                }
            }

            8 -> {
                val accessTokenAppId = target as com.facebook.appevents.b_2
                val appEvent = argument as com.facebook.appevents.e_2

                // Same crash gate as the next branch, keyed on i_2's class.
                if (CrashGuard.isCrashing(i_2::class.java)) return
                try {
                    val eventCollection = i_2.a
                    // The add happens under the collection's lock. When d returns null for this
                    // app id, the event is dropped.
                    synchronized(eventCollection) {
                        val events = eventCollection.d(accessTokenAppId)
                        events?.a(appEvent)
                    }

                    // With flushMode not 2 and c() above 100 (e.g. 101), d runs at once with
                    // EVENT_THRESHOLD. Otherwise d is scheduled on b 15 seconds out, but only when
                    // c is null, so calls made while c is set reuse that one pending schedule.
                    if (SdkHelper.flushMode() != 2 &&
                        i_2.a.c() > 100
                    ) {
                        i_2.d(com.facebook.appevents.n_2.EVENT_THRESHOLD)
                    } else if (i_2.c == null) {
                        i_2.c = i_2.b.schedule(
                            i_2.d,
                            15L,
                            TimeUnit.SECONDS
                        )
                    }
                } catch (e: Throwable) {
                    CrashGuard.handleThrowable(i_2::class.java, e)
                }
            }

            9 -> {
                val accessTokenAppId = target as com.facebook.appevents.b_2
                val appEvents = argument as com.facebook.appevents.t_2

                if (CrashGuard.isCrashing(i_2::class.java)) return
                try {
                    // All the work is delegated to j_2.j0; this branch adds only the crash gate
                    // and crash reporting.
                    j_2.j0(accessTokenAppId, appEvents)
                } catch (e: Throwable) {
                    CrashGuard.handleThrowable(i_2::class.java, e)
                }
            }

            10 -> {
                // Records which SDK kits are on the classpath and logs it when that set changes
                val application = target as Context
                val logger = argument as k_2

                val params = Bundle()
                // kitClasses and paramNames are parallel arrays. Index i names the class to probe,
                // the Bundle key set to 1 when it loads, and bit i of the mask.
                val kitClasses = arrayOf(
                    "com.facebook.core.Core",
                    "com.facebook.login.Login",
                    "com.facebook.share.Share",
                    "com.facebook.places.Places",
                    "com.facebook.messenger.Messenger",
                    "com.facebook.applinks.AppLinks",
                    "com.facebook.marketing.Marketing",
                    "com.facebook.gamingservices.GamingServices",
                    "com.facebook.all.All",
                    "com.android.billingclient.api.BillingClient",
                    "com.android.vending.billing.IInAppBillingService"
                )
                val paramNames = arrayOf(
                    "core_lib_included",
                    "login_lib_included",
                    "share_lib_included",
                    "places_lib_included",
                    "messenger_lib_included",
                    "applinks_lib_included",
                    "marketing_lib_included",
                    "gamingservices_lib_included",
                    "all_lib_included",
                    "billing_client_lib_included",
                    "billing_service_lib_included"
                )
                var kitsBitmask = 0

                for (i in kitClasses.indices) {
                    val className = kitClasses[i]
                    val paramName = paramNames[i]
                    try {
                        // A class that is not found leaves both its key and its bit unset; the
                        // probe goes on with the next index.
                        Class.forName(className)
                        params.putInt(paramName, 1)
                        // For example, if only the first two classes load, the mask is 1 or 2,
                        // which is 3.
                        kitsBitmask = kitsBitmask or (1 shl i)
                    } catch (e: ClassNotFoundException) {
                    }
                }

                val prefs = application.getSharedPreferences(
                    "com.facebook.sdk.appEventPreferences",
                    Context.MODE_PRIVATE
                )
                val priorBitmask = prefs.getInt("kitsBitmask", 0)
                // The stored mask defaults to 0, so the event is logged only when the detected set
                // changes. An unchanged set logs nothing, and so does a first run that finds no
                // kits, since its mask is still 0.
                if (priorBitmask != kitsBitmask) {
                    prefs.edit {
                        putInt("kitsBitmask", kitsBitmask)
                    }
                    logger.g(
                        params,
                        "fb_sdk_initialize"
                    )
                }
            }

            11 -> {
                val self = target as FirebaseMessaging
                val completionSource = argument as TaskCompletionSource<Any?>
                try {
                    // The task completes with a()'s result, or with any Exception it throws. An
                    // Error is not caught and propagates from run, so the task is never completed
                    // here.
                    completionSource.setResult(self.a())
                } catch (e: Exception) {
                    completionSource.setException(e)
                }
            }

            else -> {
                val self = target as PerfPrefs
                val context = argument as Context?
                if (self.preferences == null && context != null) {
                    self.preferences = context.getSharedPreferences(
                        "FirebasePerfSharedPrefs",
                        0
                    )
                }
            }
        }
    }
}
