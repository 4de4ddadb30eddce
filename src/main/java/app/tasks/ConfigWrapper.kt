/*
 * Adapts one target object to many callback interfaces: each overridden method casts target to the
 * type it expects and, where several behaviours share a method, picks one by kind. The pair set in
 * the constructor is the only state, so a single instance serves one behaviour, and calling a
 * method whose cast does not match target throws ClassCastException. Results flow back only
 * through return values or calls on the target, such as completers handed over, database rows
 * changed, subscribers notified or zoom ratios set.
 */
package app.tasks

import helpers.AsyncTransform
import app.util.ParcelAndStringHelpers

import app.ui.callbacks.DataHolder
import app.ui.callbacks.DispatchLambda

import imaging.CaptureException
import imaging.ImageReaderHandler
import app.camera.TaskRunnable
import imaging.ZoomState

import capture.ImageCaptureHandler

import frames.CursorCallback
import frames.FrameListener
import frames.SessionListener

import config.ConfigContainer
import config.ConfigInfo

import processing.OutputSurface
import processing.SettableResult

import fetch.DataFetcher

import workers.FetchRunnable

import view.PreviewContainer
import view.PreviewObserver
import view.PreviewStreamHolder
import view.TextureViewSurface

import completer.Completer
import completer.CompleterSource

import futures.Runner

import listenable.ListenableResult

import sync.Observer

import results.CallbackResult
import results.ResultListener

import remote.ConfigException
import remote.ConfigManager

import experiments.ExperimentException

import factories.RolloutsStateFactory

import reporting.Logger
import reporting.RolloutsSubscriber

import publishers.NotifyRunnable

import reports.QueuedReport
import reports.TaskCallable

import builders.MetricsBuilder

import metrics.ClientMetrics
import metrics.DropReason

import persistence.EventStore

import scheduling.MetricsUploader
import scheduling.WorkInitializer

import transport.Destination

import functions.QueryFunction

import records.ReportRecord

import common.Utils

import requests.CaptureError
import requests.PendingCapture

import logging.CameraLog

import threading.ThreadChecks

import gestures.PinchEvent

import android.content.Intent
import android.os.SystemClock
import android.support.v4.media.session.a_2
import android.util.Log

import androidx.camera.core.streamsharing.d_2
import androidx.lifecycle.G_2

import com.facebook.internal.o_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.messaging.C_2
import com.google.firebase.messaging.E_2

import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.ScheduledFuture

import org.json.JSONException

/**
 * Callback adapter; [kind] selects which behaviour each callback method runs for [target].
 */
class ConfigWrapper(
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : CompleterSource, SessionListener, Continuation<Any?, Any?>,
    SuccessContinuation<ConfigContainer?, ConfigInfo?>, Runner,
    Observer, d_2, G_2, o_2, ResultListener, OnCompleteListener<Void> {

    /**
     * Hands the completer to the target or to work that completes it, then returns a label string.
     * For kinds other than 0, 3, 7, 8 and 17, target must be a TextureViewSurface.
     */
    override fun setCompleter(c: Completer): Any? = when (kind) {
        0 -> {
            val e = target as RequestCallback; e.completer = c; "RequestCompleteListener[$e]"
        }

        3 -> {
            val e = target as DataHolder
            // Nothing completes here; the TaskRunnable holding both the holder and the completer
            // is queued on the background executor. The label includes the uptime in milliseconds
            // when the fetch was queued.
            Utils.backgroundExecutor().execute(TaskRunnable(13, e, c))
            "$e [fetch@${SystemClock.uptimeMillis()}]"
        }

        7 -> {
            val e = target as SettableResult; e.completer = c; "SettableFuture hashCode: ${e.hashCode()}"
        }

        8 -> {
            (target as OutputSurface).closeCompleter = c; "SurfaceOutputImpl close future complete"
        }

        17 -> {
            val e = target as DataFetcher
            e.owner.executor.execute(FetchRunnable(6, e, c)); "fetchData"
        }

        else -> {
            (target as TextureViewSurface).nextFrameCompleter.set(c); "textureViewImpl_waitForNextFrame"
        }
    }

    /**
     * Continuation over a Task whose meaning depends on kind; kinds 4 and 9 return true or false
     * for the task's success, kind 10 returns null, and any other kind ignores the task and
     * returns the callable's own Task.
     */
    override fun then(task: Task<Any?>): Any? = when (kind) {
        4 -> {
            val e = target as ConfigManager
            if (task.isSuccessful()) {
                val cache = e.cache
                // Replaces the cached task with one already completed with null, under the cache's
                // lock, so readers of the cache see no stale value.
                synchronized(cache) { cache.cachedTask = Tasks.forResult(null) }
                val storage = cache.storage
                // Deletes the stored file under the storage lock, before the new result is read.
                synchronized(storage) { storage.context.deleteFile(storage.fileName) }
                val result = task.getResult() as ConfigContainer?
                if (result != null) {
                    val experiments = result.abtExperiments
                    val tracker = e.experimentTracker
                    if (tracker != null) {
                        // A JSON parse failure is logged as an error and an ExperimentException as
                        // a warning; neither stops the rollouts publishing below.
                        try { tracker.replaceExperiments(ConfigManager.toExperimentList(experiments)) }
                        catch (ex: JSONException) { Log.e("FirebaseRemoteConfig", "Could not parse ABT experiments from the JSON response.", ex) }
                        catch (ex: ExperimentException) { Log.w("FirebaseRemoteConfig", "Could not update ABT experiments.", ex) }
                    }
                    val registry = e.rolloutsRegistry
                    try {
                        // The rollouts state is built once and the same instance is posted to each
                        // subscriber on the registry's executor.
                        val state = (registry.stateFactory as RolloutsStateFactory).create(result)
                        for (subscriber in registry.subscribers as Set<RolloutsSubscriber>) {
                            (registry.executor as Executor).execute(NotifyRunnable(subscriber, state, 0))
                        }
                    } catch (ex: ConfigException) {
                        // If the exception arises partway through the loop, later subscribers get
                        // no notification, yet the branch still returns true.
                        Log.w("FirebaseRemoteConfig", "Exception publishing RolloutsState to subscribers. Continuing to listen for changes.", ex)
                    }
                } else {
                    Log.e("FirebaseRemoteConfig", "Activated configs written to disk are null.")
                }
                // True reflects only that the task succeeded, even when the result was null or
                // publishing failed.
                true
            } else { false }
        }

        9 -> {
            if (task.isSuccessful()) {
                val report = task.getResult() as QueuedReport
                val logger = Logger.DEFAULT
                logger.debug("Crashlytics report successfully enqueued to DataTransport: ${report.identifier}")
                val file = report.reportFile
                // The outcome of the file deletion only changes the log message; the branch
                // returns true either way.
                if (file.delete()) logger.debug("Deleted report file: ${file.path}")
                else logger.warn("Crashlytics could not delete report file: ${file.path}", null)
                true
            } else {
                // Logs the task's exception and returns false; the report file is left in place.
                Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.exception)
                false
            }
        }

        // Counts down once per completed task, whether it succeeded or failed.
        10 -> { (target as CountDownLatch).countDown(); null }

        else -> (target as TaskCallable).call() as Task<*>?
    }

    /**
     * Ignores the incoming container and returns an already completed task holding target as
     * ConfigInfo.
     */
    override fun then(result: ConfigContainer?): Task<ConfigInfo?> =
        Tasks.forResult(target as ConfigInfo?)

    override fun activity(): Any? = when (kind) {
        13 -> {
            val store = target as EventStore
            // Builder fields are reset before the cursor callback fills the builder and the map
            // from the dropped-event rows.
            val defaultCount = ClientMetrics.DEFAULT_COUNT
            val builder = MetricsBuilder(5, false)
            builder.window = null; builder.entries = ArrayList<Any?>(); builder.metrics = null; builder.namespace = ""
            val map = HashMap<Any?, Any?>()
            val db = store.getDatabase()
            db.beginTransaction()
            try {
                val metrics = EventStore.readCursor(
                    db.rawQuery("SELECT log_source, reason, events_dropped_count FROM log_event_dropped", arrayOf<String>()),
                    CursorCallback(store, map, builder, 8)
                ) as ClientMetrics?
                db.setTransactionSuccessful()
                // The read runs inside a transaction and the metrics built by the callback are
                // returned after it is marked successful.
                metrics
            } finally { db.endTransaction() }
        }

        14 -> {
            val store = target as EventStore
            // Events older than the configured maximum age are dropped. With now 10000 and maxAge
            // 3000, the cutoff is 7000 and rows with timestamp_ms below 7000 qualify.
            val cutoff = store.clock.now() - store.config.maxAge
            val db = store.getDatabase()
            db.beginTransaction()
            try {
                val args = arrayOf(cutoff.toString())
                // Counting and deleting use the same cutoff argument inside one transaction, so
                // the recorded drop counts match the rows deleted; if anything throws,
                // endTransaction runs without success and both are rolled back.
                val cursor = db.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", args)
                try {
                    while (cursor.moveToNext()) {
                        val count = cursor.getInt(0)
                        val transportName = cursor.getString(1)
                        // One drop record per transport name with its count, all with reason
                        // MESSAGE_TOO_OLD.
                        store.recordDropped(count, DropReason.MESSAGE_TOO_OLD, transportName)
                    }
                } finally { cursor.close() }
                // Returns the number of rows deleted.
                val delete = db.delete("events", "timestamp_ms < ?", args)
                db.setTransactionSuccessful()
                delete
            } finally { db.endTransaction() }
        }

        15 -> {
            val store = (target as MetricsUploader).store as EventStore
            val db = store.getDatabase()
            db.beginTransaction()
            try {
                db.compileStatement("DELETE FROM log_event_dropped").execute()
                // Clears the dropped-event counts and stamps the upload time in the same
                // transaction, so neither change is kept without the other.
                db.compileStatement("UPDATE global_log_event_state SET last_metrics_upload_ms=" + store.clock.now()).execute()
                db.setTransactionSuccessful()
            } finally { db.endTransaction() }
            null
        }

        else -> {
            val initializer = target as WorkInitializer
            for (destination in (initializer.store as EventStore).query(QueryFunction(22)) as Iterable<Destination>) {
                // Schedules each destination returned by the query, passing 1 and false for every
                // one.
                initializer.scheduler.schedule(destination, 1, false)
            }
            null
        }
    }

    override fun apply(input: Any?): ListenableResult<*>? = when (kind) {
        // Kind 11 passes the input to the transform; the other branch ignores the input and starts
        // the holder's stream.
        11 -> (target as AsyncTransform).invoke(input) as ListenableResult<*>?
        else -> (target as PreviewStreamHolder).stream.start()
    }

    /**
     * The result must be a CallbackResult or the cast throws.
     */
    override fun onResultReceived(result: Any?) {
        (target as DispatchLambda).invoke(result as CallbackResult)
    }

    override fun c(enabled: Boolean) {
        // Does nothing unless enabled is true.
        val fileName = target as String?
        if (enabled) {
            try {
                val record = ReportRecord(fileName)
                // Persists the record under its name only when both content and timestamp were
                // loaded; any exception while loading or persisting is swallowed.
                if (record.content != null && record.timestamp != null) {
                    Utils.persist(record.name, record.toString())
                }
            } catch (ex: Exception) {
                // Records that cannot be loaded are skipped.
            }
        }
    }

    override fun d(value: Any?) {
        (target as PreviewObserver).update(value)
    }

    override fun onResult(reader: FrameListener) {
        when (kind) {
            1 -> { val e = target as ImageReaderHandler
                // The pending count is raised under the handler's lock before the reader is
                // handled.
                synchronized(e.lock) { e.pendingCount++ }
                e.handle(reader) }
            else -> { val e = target as ImageCaptureHandler
                try {
                    // A null image and an IllegalStateException both report an error for the
                    // pending request's id; only the exception path passes a cause, and with no
                    // pending request nothing is reported.
                    val image = reader.acquireLatest()
                    if (image != null) { e.onImage(image) }
                    else { val request = e.pendingRequest as PendingCapture?; if (request != null) e.onError(CaptureError(request.requestId, CaptureException("Failed to acquire latest image", null))) }
                } catch (ex: IllegalStateException) {
                    val request = e.pendingRequest as PendingCapture?; if (request != null) e.onError(CaptureError(request.requestId, CaptureException("Failed to acquire latest image", ex)))
                }
            }
        }
    }

    override fun f(event: a_2) {
        val e = target as PreviewContainer
        // Only pinch events are acted on, and only when a controller exists, is attached and has
        // pinch to zoom enabled; otherwise a log line is written or nothing happens.
        if (event is PinchEvent) {
            val controller = e.controller
            if (controller != null) {
                if (!controller.isAttached()) {
                    CameraLog.warn("CameraController", "Use cases not attached to camera.")
                } else if (!controller.pinchToZoomEnabled) {
                    CameraLog.debug("CameraController", "Pinch to zoom disabled.")
                } else {
                    val scale = event.scale
                    CameraLog.debug("CameraController", "Pinch to zoom with scale: $scale")
                    ThreadChecks.checkMainThread()
                    // Shrinking uses 1 - (1 - scale) * 2. Scale 0.9 gives 0.8, so ratio 2.0
                    // becomes 1.6 before clamping. Scale 0.4 gives -0.2, a negative ratio that the
                    // clamp raises to the minimum. Nothing changes when no zoom state is available
                    // yet.
                    val zoomState = controller.zoomState.current() as ZoomState?
                    if (zoomState != null) {
                        // Scale the current ratio, then clamp it to the supported range.
                        controller.setZoomRatio(Math.min(Math.max(zoomState.getRatio()
                                * (if (scale > 1.0f) ParcelAndStringHelpers.interpolate(scale, 1.0f, 2.0f, 1.0f) else 1.0f - (1.0f - scale) * 2.0f), zoomState.getMinRatio()),
                                zoomState.getMaxRatio()))
                    }
                }
            }
        }
    }

    override fun onComplete(task: Task<Void>) {
        // The completed task's outcome is ignored in every branch.
        when (kind) {
            27 -> C_2.a(target as Intent)
            28 -> (target as E_2).b.trySetResult(null)
            else -> (target as ScheduledFuture<*>).cancel(false)
        }
    }

}
