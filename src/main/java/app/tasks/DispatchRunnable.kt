/*
 * Runs one of many deferred actions chosen by the integer type, using three untyped slots (owner,
 * argument and value) that run() casts to whatever that branch expects. Control goes from a
 * constructor, which only stores the four values, to run(), whose when block picks the branch.
 * Branches cover video surface and encoder handling, camera focus and metering setup, login and
 * billing callbacks, app-open ad display and messaging intent handling. The only state touched is
 * inside the objects passed in. Slot contents must match the chosen type, because a wrong pairing
 * fails with a cast exception only when run() executes, not at construction.
 */
package app.tasks

import B0.A_2
import D.U_2
import D.t0_2
import F.D0_2
import F.E0_2
import F.O0_2
import F.W_2
import F.j0_2
import F.p0_2
import F.z_2
import G6.o_2
import G6.t_2
import J.n_2
import T.m_2
import T.x_2
import T.y_2
import Y.p_2
import Y.q_2
import adbase.BaseAd
import aderror.AdError2
import aderror.AdErrorCode
import adstate.AdsState
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.params.MeteringRectangle
import android.os.Bundle
import android.util.ArrayMap
import android.util.Log
import android.util.Rational
import android.view.Surface
import androidx.camera.video.internal.compat.quirk.StopCodecAfterSurfaceRemovalCrashMediaServerQuirk
import androidx.lifecycle.C_2
import androidx.lifecycle.F_2
import app.openad.AppOpenManager
import c9.K_2
import com.appsflyer.internal.AFb1tSDK
import com.appsflyer.internal.AFd1bSDK
import com.facebook.v_2
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.common.util.BiConsumer
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.perf.session.gauges.GaugeManager
import java.lang.reflect.Proxy
import java.util.Objects
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import w.a0_2
import w.b0_2
import w.d0_2
import w.r_2
import logging.AppLogs
import androidx.lifecycle.Lifecycle

/**
 * Runnable that performs one of several small deferred tasks, selected by [type].
 */
class DispatchRunnable : Runnable {

    /**
     * Selects the branch in run(): 0 to 28 each have their own branch, and any other value,
     * negative ones included, goes to the default branch.
     */
    @JvmField
    final val type: Int
    /**
     * Receiver of the action in most branches. In branch 11 it is an AtomicBoolean flag, and in
     * branch 22 the activity. Its runtime class must match what that branch casts to.
     */
    @JvmField
    final val owner: Any?
    @JvmField
    final val argument: Any?
    @JvmField
    final val value: Any?

    // The int argument is not used; this form always reports an encoder error.
    constructor(owner: Y.j_2?, flag: Int, argument: String?, value: Throwable?) {
        // Fixed at 12, so run() builds z_2 from argument and value and passes it to owner's F.
        this.type = 12
        this.owner = owner
        this.argument = argument
        this.value = value
    }

    /**
     * Unlike the field order, type comes last here, so callers pass receiver, first argument and
     * second argument before the selector.
     */
    constructor(owner: Any?, argument: Any?, value: Any?, type: Int) {
        this.type = type
        this.owner = owner
        this.argument = argument
        this.value = value
    }

    /**
     * Runs synchronously on the calling thread. Exceptions not caught inside a branch propagate to
     * whoever calls run(), such as an executor.
     */
    override fun run() {
        when (type) {
            0 -> {
                val monitor = owner as A.j_2
                // The message is logged before removal, so it appears even when value is absent
                // from monitor.a.
                Log.d("RequestMonitor", "RequestListener $argument done $monitor")
                monitor.a.remove(value as T1.k_2?)
            }
            1 -> {
                (owner as U_2).G(argument as Executor?, value as q3.j_2?)
            }
            2 -> {
                GaugeManager.a(
                    owner as GaugeManager,
                    argument as String?,
                    value as G6.i_2?
                )
            }
            3 -> {
                val session = owner as E6.f_2
                val defaultInstance = t_2.A()
                defaultInstance.i()
                t_2.v(defaultInstance.e as t_2, argument as o_2?)
                session.d(defaultInstance, value as G6.i_2?)
            }
            4 -> {
                // When argument is non-null it goes to g first. value always goes to d afterwards,
                // so both calls happen in that order when both are present.
                val liveData: C_2 = (owner as A_2).e as F_2
                val toastObj = argument as j0_2?
                if (toastObj != null) {
                    liveData.g(toastObj)
                }
                liveData.d(value as j0_2?)
            }
            5 -> {
                (owner as BiConsumer<String?, J6.f_2?>).accept(
                    argument as String?,
                    value as J6.f_2?
                )
            }
            6 -> {
                (owner as O.g_2).run {
                    // Picks argument when h0 is true, otherwise value. If the chosen slot is null,
                    // the non-null cast throws NullPointerException before anything runs.
                    val runnable = if (h0) {
                        argument as Runnable
                    } else {
                        value as Runnable
                    }
                    runnable.run()
                }
            }
            7 -> {
                (owner as A5.c_2).k(argument as O.o_2?, value as Map.Entry<*, *>?)
            }
            8 -> {
                (owner as P.e_2).run {
                    // Same choice as branch 6 but keyed on X. The selected runnable runs inline,
                    // not posted.
                    val runnable = if (X) {
                        argument as Runnable
                    } else {
                        value as Runnable
                    }
                    runnable.run()
                }
            }
            9 -> {
                val doTask = owner as T.o_2
                val n = doTask.n
                // The current n is sent d() only when it exists and its a() is false. It is then
                // replaced, and h receives the new pair with true.
                if (n != null && !n.a()) {
                    doTask.n.d()
                }
                doTask.n = argument as t0_2?
                doTask.o = value as O0_2?
                doTask.h(doTask.n, doTask.o, true)
            }
            10 -> {
                val task = owner as m_2
                val true_request = argument as t0_2
                // A request whose a() is already true is ignored outright, without inspecting the
                // recorder's current session.
                val isServiced = true_request.a()
                val recorder = task.g
                var isIgnore = isServiced

                if (!isServiced) {
                    val currentSession = recorder.x
                    // After mapping through r_2.h, states 0, 2 and 4 always proceed. States 1 and
                    // 3 are ignored only when the session holds this exact request instance,
                    // because the check is by identity. Any other state throws.
                    when (r_2.h(currentSession.c)) {
                        0, 2, 4 -> {}
                        1, 3 -> {
                            // The current session was already set up for this request.
                            if (currentSession.h === true_request) {
                                isIgnore = true
                            }
                        }
                        else -> throw IllegalStateException(
                            "State " + C9.f_2.p(currentSession.c) + " is not handled"
                        )
                    }
                }

                // The early return leaves recorder.x untouched and creates no new session.
                if (isIgnore) {
                    k4.j_2.J("Recorder", "Ignore the SurfaceRequest $true_request" +
                            " isServiced: ${true_request.a()} VideoEncoderSession: " +
                            "${recorder.x} has been configured with a " +
                            "persistent in-progress recording.")
                    return
                }

                val encoderProvider = recorder.e
                val executor = recorder.c
                val listenerExecutor = recorder.d
                // A fresh session is always built from the recorder's provider and executors, even
                // when a session already exists in recorder.x.
                val encoderSession = O.i_2(encoderProvider, listenerExecutor, executor)
                val videoOutputConfig = T.o_2.i(recorder.r) as T.c_2
                val mediaSpec = recorder.l_2
                // Configuration happens only when the new session's mapped state is 0. Otherwise
                // sessionFuture is an already failed n_2 carrying an IllegalStateException.
                val sessionFuture: D5.c_2 = if (r_2.h(encoderSession.c) != 0) {
                    n_2(
                        IllegalStateException(
                            "configure() shouldn't be called in " + C9.f_2.p(encoderSession.c)
                        ),
                        1
                    )
                } else {
                    // The state is set before any future is created, so the session's state
                    // already differs from its starting value when the futures below begin.
                    encoderSession.c = 2

                    encoderSession.h = true_request

                    k4.j_2.n("VideoEncoderSession", "Create VideoEncoderSession: $encoderSession")

                    // Two companion futures, built from x_2 with tags 0 and 1, are stored in k and
                    // m before configuration starts.
                    encoderSession.k = android.support.v4.media.session.a_2.o(x_2(encoderSession, 0))
                    encoderSession.m = android.support.v4.media.session.a_2.o(x_2(encoderSession, 1))

                    // The configuration future gets the request, the extra value slot, the
                    // recorder's media spec and its output config.
                    val configureFuture = android.support.v4.media.session.a_2.o(y_2(
                        encoderSession, true_request, value as O0_2?, mediaSpec, videoOutputConfig
                    ))
                    val configureCallback = A3.g_2(encoderSession, 24)
                    // configureCallback runs on the session's own executor once configureFuture
                    // completes, whether it succeeds or fails.
                    configureFuture.addListener(
                        J.k_2(0, configureFuture, configureCallback),
                        encoderSession.e as I.h_2
                    )
                    J.l.e(configureFuture)
                }
                // recorder.x is replaced in both branches, so even a session whose future failed
                // becomes the current one.
                recorder.x = encoderSession

                val onConfigured = O3.o_2(11, task, encoderSession)
                // The follow-up O3.o_2 with tag 11 runs on the listener executor after
                // sessionFuture settles.
                sessionFuture.addListener(J.k_2(0, sessionFuture, onConfigured), listenerExecutor)
            }
            11 -> {
                // The main-thread check result goes to t4.d_2.o with its message before any state
                // changes.
                val isMainThread = l1.c_2.D()
                t4.d_2.o(
                    "Surface update cancellation should only occur on main " + "thread.",
                    isMainThread
                )
                (owner as AtomicBoolean).set(true)
                val surfaceTracker = value as T.s_2?
                val registry: D0_2 = argument as E0_2
                (registry.b.f as ArrayList<Any?>).remove(surfaceTracker)
                registry.e.remove(surfaceTracker)
            }
            12 -> {
                val message = argument as String?
                val throwable = value as Throwable?
                val encoderException = z_2(message, throwable)
                (owner as Y.j_2).F(encoderException)
            }
            13 -> {
                // Worked case: with D equal to 6 and the flush path taken, z becomes true, g() is
                // skipped, h(1) runs, a Y.k_2 task is posted to executor h, and d() is called.
                val videoEncoder = owner as Y.r_2
                val encodeData = argument as ArrayList<*>
                val afterRunModeUnreferencedBuffer = value as Runnable
                // When D is 8 the codec is neither flushed nor stopped, but the runnable and the
                // state handling below still run.
                if (videoEncoder.D != 8) {
                    if (!encodeData.isEmpty()) {
                        k4.j_2.n(videoEncoder.a, "encoded data and input buffers are returned")
                    }
                    // Flush instead of stopping when the codec setup allows it.
                    if (videoEncoder.f is q_2 && !videoEncoder.A &&
                        W.a_2.a.g(StopCodecAfterSurfaceRemovalCrashMediaServerQuirk::class.java) == null
                    ) {
                        videoEncoder.e.flush()
                        // Setting z marks the flush path, and the later check uses it to skip g().
                        videoEncoder.z = true
                    } else {
                        videoEncoder.e.stop()
                    }
                }
                // Runs after the codec is flushed or stopped in every state, including 8.
                afterRunModeUnreferencedBuffer.run()
                // The state is read once, before h(1) changes it.
                val state = videoEncoder.D
                if (state == 7) {
                    videoEncoder.e()
                } else {
                    if (!videoEncoder.z) {
                        videoEncoder.g()
                    }
                    videoEncoder.h(1)
                    if (state == 5 || state == 6) {
                        // States 5 and 6 post a Y.k_2 task to executor h. Only state 6 also calls
                        // d() afterwards.
                        videoEncoder.h.execute(Y.k_2(videoEncoder, Y.i_2.D(), 1))

                        if (state == 6) {
                            videoEncoder.d()
                        }
                    }
                }
            }
            14 -> {
                val videoOutput = owner as Y.m_2
                val surfaceUpdateToken = argument as p0_2
                val executor = value as Executor
                // A token already present has its executor replaced. The W0.a_2 task is then
                // posted to the newly stored executor.
                videoOutput.d.put(surfaceUpdateToken, executor)
                executor.execute(W0.a_2(7, surfaceUpdateToken, videoOutput.e))
            }
            15 -> {
                val executor = argument as Executor
                val callback = value as Y.j_2?
                val encoder = (owner as p_2).k
                // With D equal to 8 nothing is posted and the callback is not notified.
                if (encoder.D != 8) {
                    try {
                        // A null callback throws NullPointerException here. The catch below
                        // handles only rejection, so that exception propagates out of run().
                        Objects.requireNonNull(callback)
                        executor.execute(Y.o_2(callback, 1))
                    } catch (e2: RejectedExecutionException) {
                        // A rejected post is logged and dropped, so the callback never receives
                        // this notification.
                        k4.j_2.p(
                            encoder.a,
                            "Unable to post to the supplied executor.",
                            e2
                        )
                    }
                }
            }
            16 -> {
                val surfaceViewImplementation = (owner as b0.z_2).f

                // a() runs before the Y check, on both paths.
                surfaceViewImplementation.a()
                val request = argument as t0_2
                // When Y is set, the request is not stored: Y is cleared, request.d() is called
                // and request.j is completed with null.
                if (surfaceViewImplementation.Y) {
                    surfaceViewImplementation.Y = false
                    request.d()
                    request.j.b(null)
                } else {
                    surfaceViewImplementation.e = request
                    surfaceViewImplementation.v = value as W_2?
                    val resolution = request.b
                    surfaceViewImplementation.d = resolution
                    surfaceViewImplementation.X = false
                    // When b() is false, the holder is resized to the request's resolution, for
                    // example 1280x720, and the request waits for a new surface.
                    if (!surfaceViewImplementation.b()) {

                        k4.j_2.n(
                            "SurfaceViewImpl",
                            "Wait for new Surface creation."
                        )
                        surfaceViewImplementation.Z.e.holder.setFixedSize(
                            resolution.width, resolution.height
                        )
                    }
                }
            }
            17 -> {
                // Delegates to static helpers with the receiver passed explicitly.
                AFb1tSDK.a(
                    owner as AFb1tSDK,
                    argument as Context?,
                    value as Intent?
                )
            }
            18 -> {
                AFd1bSDK.c(
                    owner as AFd1bSDK,
                    argument as Throwable?,
                    value as String?
                )
            }
            19 -> {
                (owner as com.facebook.login.a_2).run {
                    val request = argument as com.facebook.login.p_2
                    val values = value as Bundle
                    // If i succeeds but q throws n_2, q is called a second time with null values
                    // and the exception.
                    try {
                        i(request, values)
                        q(request, values, null)
                    } catch (exception: com.facebook.n_2) {
                        q(request, null, exception)
                    }
                }
            }
            20 -> {
                (owner as com.facebook.login.y_2).run {
                    val request = argument as com.facebook.login.p_2
                    val extras = value as Bundle
                    try {
                        i(request, extras)
                        // A v_2 failure reports its v field, a() and e as text. Any other n_2
                        // reports only its message, with null in both other positions.
                        p(request, extras)
                    } catch (exception: v_2) {
                        val result_value = exception.d
                        o(
                            request,
                            result_value.v,
                            result_value.a(), result_value.e.toString()
                        )
                    } catch (exception: com.facebook.n_2) {
                        o(
                            request,
                            null,
                            exception.message, null
                        )
                    }
                }
            }
            21 -> {
                val intent = argument as Intent?
                val taskCompletionSource = value as TaskCompletionSource<Void?>
                (owner as com.google.firebase.messaging.i_2).run {
                    try {
                        // finally completes the task source even when handleIntent throws, and the
                        // exception still propagates afterwards. setResult throws
                        // IllegalStateException if that source was already completed.
                        handleIntent(intent)
                    } finally {
                        taskCompletionSource.setResult(null)
                    }
                }
            }
            22 -> {
                val activity: Activity = owner as Activity
                // An activity that is not an f.j_2 always takes the background path, because the
                // lifecycle check needs that type.
                val isLifecycle: Boolean = activity is f.j_2
                val ad: BaseAd = argument as AppOpenManager
                // With a non-null loaded ad it is shown on this activity. With none, nothing
                // happens and the error callback is not invoked.
                if (isLifecycle && (activity as f.j_2).v.c.a(Lifecycle.State.RESUMED)) {
                    (ad.loadedAd as AppOpenAd?)?.show(activity)
                } else {
                    // The ad cannot be shown while the activity is not resumed.
                    try {
                        // Exceptions from this call are printed and swallowed, so logging, the
                        // callback and the state reset still run.
                        com.facebook.appevents.j_2.w0(A8.a_2(0))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    val tree = AppLogs
                    tree.tag(ad.logTag)
                    tree.debug("showAds: cannot show ad in background")
                    val errorCode = AdErrorCode.ERROR_CODE_SHOW_IN_BACKGROUND

                    // The callback receives code 1 with a fixed message. AdsState.initialized is
                    // reset only on this path, not after a successful show.
                    val adError = AdError2(
                        1,
                        "cannot show ads in background",
                    )
                    (value as Function1<AdError2, Unit>).invoke(
                        adError
                    )
                    AdsState.initialized = false
                }
            }
            23 -> {
                val billingClient = owner as K_2
                val billingClientVersion = argument as r4.r_2
                val context = value as Context
                // Runs only when D4.a_2.b returns false for r4.f_2. Any Throwable, including
                // errors, goes to D4.a_2.a instead of leaving run().
                if (!D4.a_2.b(r4.f_2::class.java)) {
                    try {
                        (billingClient.d as r4.g_2).a(
                            r4.s_2.SUBS,
                            r4.e_2(
                                billingClientVersion,
                                context,
                                1
                            )
                        )
                    } catch (e: Throwable) {
                        D4.a_2.a(r4.f_2::class.java, e)
                    }
                }
            }
            24 -> {
                (owner as r4.k_2).run {
                    val productType = argument as r4.s_2
                    val completionHandler = value as Runnable
                    if (!D4.a_2.b(r4.k_2::class.java)) {
                        try {
                            // The proxy implements the single interface held in f. Calls on it go
                            // to an r4.h_2 handler that captures this object, the product type and
                            // the completion runnable.
                            val willDismiss = Proxy.newProxyInstance(
                                f.classLoader,
                                arrayOf<Class<*>>(f),
                                r4.h_2(this, productType, completionHandler)
                            )
                            val objValue1 = b
                            val objValue2 = j
                            // Reads a only when the guard allows. If the guard blocks it or the
                            // read throws, null is passed in its place.
                            val objValue3 = if (!D4.a_2.b(this)) {
                                try {
                                    a
                                } catch (e: Throwable) {
                                    D4.a_2.a(this, e); null
                                }
                            } else {
                                null
                            }
                            // K receives b, j, the guarded a, productType.d and the proxy. Any
                            // failure is routed to D4.a_2.a.
                            r4.t_2.K(objValue1, objValue2, objValue3, productType.d, willDismiss)
                        } catch (e: Throwable) {
                            D4.a_2.a(r4.k_2::class.java, e)
                        }
                    }
                }
            }
            25 -> {
                (owner as r4.l).run {
                    val productType = argument as r4.s_2
                    val completionHandler = value as Runnable
                    if (!D4.a_2.b(r4.l::class.java)) {
                        try {
                            val willDismiss = Proxy.newProxyInstance(
                                o.classLoader,
                                arrayOf<Class<*>>(o),
                                r4.j_2(this, arrayOf<Any?>(productType, completionHandler))
                            )
                            val objValue1 = b
                            val objValue2 = q
                            val objValue3 = if (!D4.a_2.b(this)) {
                                try {
                                    a
                                } catch (e: Throwable) {
                                    D4.a_2.a(this, e); null
                                }
                            } else {
                                null
                            }
                            // The fourth argument comes from a chain of three K calls, each fed
                            // the previous result. Any failure along the chain makes it null, and
                            // the final call still happens.
                            val objValue4 = if (!D4.a_2.b(this)) {
                                try {
                                    val launch = r4.t_2.K(i, r, null)
                                    val purchases = r4.t_2.K(k, t, launch, productType.d)
                                    r4.t_2.K(k, s, purchases)
                                } catch (e: Throwable) {
                                    D4.a_2.a(this, e); null
                                }
                            } else {
                                null
                            }
                            r4.t_2.K(objValue1, objValue2, objValue3, objValue4, willDismiss)
                        } catch (e: Throwable) {
                            D4.a_2.a(r4.l::class.java, e)
                        }
                    }
                }
            }
            26 -> {
                val callbacks = (owner as w.h_2).z
                val callbackSet = callbacks.b as HashSet<Any?>
                // The set ignores a duplicate callback, while put replaces that callback's
                // previous executor with argument.
                val captureCallback = value as F.m_2?
                callbackSet.add(captureCallback)
                (callbacks.c as ArrayMap<Any?, Any?>).put(captureCallback, argument as Executor?)
            }
            27 -> {
                val camera2Capture = owner as w.J_2
                k4.j_2.n(
                    "Camera2CapturePipeline",
                    "ScreenFlashTask#preCapture: invoking applyScreenFlashUi"
                )
                // The deadline is three seconds from now. At 1,000,000 ms the deadline is
                // 1,003,000 ms.
                val endTime = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(3)
                // The completer in value is completed with null right after this call returns,
                // without waiting for anything d.a triggers.
                camera2Capture.d.a(endTime,
                    (argument as AtomicReference<K.i_2>).get())

                (value as T1.h_2).b(null)
            }
            28 -> {
                val focusController = owner as d0_2
                val completer = argument as T1.h_2
                val startFocus = value as B6.g_2
                if (!focusController.d) {
                    // An inactive controller fails the completer at once and changes no stored
                    // state.
                    completer.d(D.n_2("Camera is not active."))
                } else {
                    val sensorRect = (focusController.a.i.f as w.t0_2).g()
                    // Uses e when set. Otherwise the sensor rectangle's ratio is used: 4000x3000
                    // gives a Rational that android.util.Rational reduces to 4/3.
                    val viewRect =
                        focusController.e
                            ?: (focusController.a.i.f as w.t0_2).g().let {
                                Rational(it.width(), it.height())
                            }

                    // A missing max-regions characteristic counts as 0. The last argument is 1
                    // here, 2 for AE and 4 for AWB.
                    val afRects = focusController.d(
                        startFocus.e as List<*>,
                        (focusController.a.e.a(CameraCharacteristics.CONTROL_MAX_REGIONS_AF) as Int?) ?: 0,
                        viewRect,
                        sensorRect,
                        1
                    )
                    val aeRects = focusController.d(
                        startFocus.i as List<*>,
                        (focusController.a.e.a(CameraCharacteristics.CONTROL_MAX_REGIONS_AE) as Int?) ?: 0,
                        viewRect,
                        sensorRect,
                        2
                    )
                    val awbRects = focusController.d(
                        startFocus.v as List<*>,
                        (focusController.a.e.a(CameraCharacteristics.CONTROL_MAX_REGIONS_AWB) as Int?) ?: 0,
                        viewRect,
                        sensorRect,
                        4
                    )

                    val state = afRects.isEmpty() && aeRects.isEmpty() && awbRects.isEmpty()
                    // Rejects the request before any stored state changes when no point survives
                    // for any of the three kinds.
                    if (state) {
                        val message =
                            "None of the specified AF/AE/AWB MeteringPoints is supported on this camera."
                        completer.d(IllegalArgumentException(message))
                    } else {
                        (focusController.a.b.b as HashSet<Any?>).remove(focusController.o)

                        // Fail the previous request's completer.
                        focusController.s?.let {
                            // The previous completer is failed before the new one is stored, so at
                            // most one completer is pending.
                            it.d(D.n_2("Cancelled by another startFocusAndMetering()"))
                            focusController.s = null
                        }

                        (focusController.a.b.b as HashSet<Any?>).remove(null)

                        focusController.i?.let {
                            it.cancel(true)
                            focusController.i = null
                        }

                        // Stored before listeners and timeouts are set up, so those tasks find the
                        // current completer in s.
                        focusController.s = completer

                        val afArray = (afRects as List<MeteringRectangle>).toTypedArray()
                        val aeArray = (aeRects as List<MeteringRectangle>).toTypedArray()
                        val awbArray = (awbRects as List<MeteringRectangle>).toTypedArray()

                        // The removal of o and the cancel of i repeat the earlier steps. The
                        // pending task in j is also cancelled.
                        val cameraControl = focusController.a
                        (cameraControl.b.b as HashSet<Any?>).remove(focusController.o)

                        focusController.i?.let {
                            it.cancel(true)
                            focusController.i = null
                        }
                        focusController.j?.let {
                            it.cancel(true)
                            focusController.j = null
                        }

                        focusController.p = afArray
                        focusController.q = aeArray
                        focusController.r = awbArray

                        val initialAutoFocusState: Long

                        // AF regions present: start focusing.
                        if (afArray.size > 0) {
                            // With AF regions, g is set and f(true) is called. Without them, l is
                            // set instead and f is not called. A() is read in both cases.
                            focusController.g = true
                            focusController.l = false
                            focusController.m = false

                            initialAutoFocusState = cameraControl.A()
                            focusController.f(true)
                        } else {
                            focusController.g = false
                            focusController.l = true
                            focusController.m = false
                            initialAutoFocusState = cameraControl.A()
                        }

                        // h is reset for every new request.
                        focusController.h = 0

                        val flashState = cameraControl.u(1)
                        // True only when u(1) returns exactly 1.
                        val isFlashAvailable = flashState == 1

                        // The new a0_2 listener replaces o, which was already removed from the set
                        // above, and is registered through p.
                        focusController.o = a0_2(
                            focusController,
                            isFlashAvailable,
                            initialAutoFocusState
                        )
                        cameraControl.p(focusController.o)

                        // Create a new request ID.
                        val requestId = focusController.k + 1
                        focusController.k = requestId

                        // Schedule the timeout task after 5 seconds.
                        val cancelTask = b0_2(focusController, requestId, 0)
                        val timeUnit = TimeUnit.MILLISECONDS
                        val scheduler = focusController.c
                        // Scheduled 5,000 ms ahead on scheduler c. Its future is kept in j so a
                        // later request can cancel it.
                        focusController.j = scheduler.schedule(cancelTask, 5_000L, timeUnit)

                        // Schedule auto-cancellation when a duration is set.
                        val autoCancelDurationMs = startFocus.d
                        // Zero or a negative duration schedules no auto-cancel, leaving i null
                        // after the cancels above.
                        if (autoCancelDurationMs > 0) {
                            val autoCancelCallback = b0_2(focusController, requestId, 1)
                            focusController.i = scheduler.schedule(autoCancelCallback, autoCancelDurationMs, timeUnit)
                        }
                    }
                }
            }
            else -> {
                (owner as x.f_2).a.onSurfacePrepared(
                    argument as CameraCaptureSession?,
                    value as Surface?
                )
            }
        }
    }
}
