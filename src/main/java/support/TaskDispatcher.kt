/*
 * Packs several unrelated callbacks into one class, with the constructor's kind and the runtime
 * types of payload and source choosing the behavior. As a component producer, kind 0 builds a
 * LibraryVersionInfo from a Context-derived string, and any other kind runs a wrapped component's
 * producer inside a trace section. As a task continuation, kind 1 records a remote-config fetch
 * outcome in preferences, and any other kind removes a pending key from a deduplicator. The
 * completion listener hands the task to a coroutine launch, and the event sink forwards each event
 * to two sinks.
 */
package support

import android.content.Context
import android.os.Build
import android.os.Trace
import autologging.AutoLogger
import collectionsbase.ArrayMapBase
import com.facebook.L_2
import com.facebook.internal.u_2
import com.facebook.t_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseCommonRegistrar
import components.ComponentProducer
import components.ComponentSpec
import containers.DependencyContainer
import coroutinelaunch.Launchers
import coroutinescope.ScopeHandle
import crashshield.CrashGuard
import dedup.RequestDeduplicator
import events.EventPayload
import events.EventSink
import firebasecore.VersionExtractorLambda
import messagingtasks.TaskResultHandler
import remoteconfig.ConfigFetcher
import remoteconfigbase.CompletionTarget
import remoteconfigbase.FetchThrottledException
import java.util.Date

class TaskDispatcher(
    @JvmField val kind: Int,
    @JvmField val payload: Any?,
    @JvmField val source: Any?
) : ComponentProducer,
    Continuation<Any?, Any?>,
    EventSink,
    OnCompleteListener<Any?> {

    /**
     * Takes the same three values in the order source, payload, kind and only reorders them. Here
     * payload must be a String or null.
     */
    constructor(source: Any?, payload: String?, kind: Int) : this(kind, payload, source)

    /**
     * Reads payload as an application id and source as a settings object. Logging is submitted
     * only when the settings flag g is true and the L_2 check returns true. The method returns
     * early while AutoLogger is flagged as crashing. Each guarded step reports its throwable to
     * CrashGuard instead of rethrowing it.
     */
    fun activateAppEvents() {
        val applicationId = payload as String?
        if (CrashGuard.isObjectCrashing(AutoLogger::class.java)) {
            return
        }
        try {
            val settings = source as u_2?
            val isSettingEnabled = settings != null && settings.g
            // Stays false when L_2 is flagged as crashing or when either L_2 call throws.
            var isAutoLogEnabled = false
            if (!CrashGuard.isObjectCrashing(L_2::class.java)) {
                try {
                    L_2.a.e()
                    isAutoLogEnabled = L_2.g.a()
                } catch (th: Throwable) {
                    CrashGuard.handleThrowable(L_2::class.java, th)
                }
            }
            if (isSettingEnabled && isAutoLogEnabled) {
                val logger = AutoLogger.instance
                if (CrashGuard.isObjectCrashing(logger)) {
                    return
                }
                try {
                    // Start only once per process
                    if (AutoLogger.started) {
                        return
                    }
                    // The flag is set before the submission. A later call therefore returns early
                    // even if execute throws.
                    AutoLogger.started = true
                    t_2.c().execute(com.facebook.appevents.u_2(applicationId, 1))
                } catch (th2: Throwable) {
                    CrashGuard.handleThrowable(logger, th2)
                }
            }
        } catch (th3: Throwable) {
            CrashGuard.handleThrowable(AutoLogger::class.java, th3)
        }
    }

    /**
     * Forwards each event to payload first and then to source. Both must implement EventSink, or
     * the cast throws ClassCastException.
     */
    override fun accept(event: EventPayload) {
        (payload as EventSink).accept(event)
        (source as EventSink).accept(event)
    }

    override fun produce(container: DependencyContainer): Any? {
        return when (kind) {
            0 -> {
                val context = container.get(Context::class.java) as Context
                // The kind of the lambda in source picks the string. 0 gives the target SDK, 1
                // gives the minimum SDK, 2 gives a device form factor, and any other value gives
                // the installer package passed through FirebaseCommonRegistrar.a.
                val value: String = when ((source as VersionExtractorLambda).kind) {
                    0 -> {
                        val applicationInfo = context.applicationInfo
                        if (applicationInfo != null) applicationInfo.targetSdkVersion.toString() else ""
                    }
                    1 -> {
                        val applicationInfo = context.applicationInfo
                        // minSdkVersion exists from API 24 on; older devices give an empty string.
                        if (applicationInfo != null && Build.VERSION.SDK_INT >= 24) applicationInfo.minSdkVersion.toString() else ""
                    }
                    // Features are checked in this order, so a device that reports both the
                    // television and watch features gets "tv". A device with none of the four gets
                    // an empty string.
                    2 -> if (context.packageManager.hasSystemFeature("android.hardware.type.television")) "tv"
                    else if (context.packageManager.hasSystemFeature("android.hardware.type.watch")) "watch"
                    else if (context.packageManager.hasSystemFeature("android.hardware.type.automotive")) "auto"
                    else if (context.packageManager.hasSystemFeature("android.hardware.type.embedded")) "embedded"
                    else ""
                    else -> {
                        val installerPackageName = context.packageManager
                            .getInstallerPackageName(context.packageName)
                        // When no installer is recorded for the package, the value is an empty
                        // string.
                        if (installerPackageName != null) FirebaseCommonRegistrar.a(installerPackageName) else ""
                    }
                }
                // payload must be a non-null String here; it is paired with the derived value.
                LibraryVersionInfo(payload as String, value)
            }
            else -> {
                val sectionName = payload as String
                val component = source as ComponentSpec
                // Traces the creation of the wrapped component
                try {
                    // endSection sits in finally, so the trace section is closed even when the
                    // wrapped producer throws. This keeps begin and end calls paired on the
                    // thread.
                    Trace.beginSection(sectionName)
                    component.producer.produce(container)
                } finally {
                    Trace.endSection()
                }
            }
        }
    }

    /**
     * Wraps the task, the CompletionTarget from source and the messaging object into a
     * TaskResultHandler. It then launches the handler on the messaging object's ScopeHandle,
     * passing two nulls and 3 through unchanged.
     */
    override fun onComplete(task: Task<Any?>) {
        val messaging = payload as com.google.firebase.messaging.t_2
        val handler = TaskResultHandler(task, source as CompletionTarget, messaging, null)
        Launchers.launch(messaging.a as ScopeHandle, null, null, handler, 3)
    }

    /**
     * Both branches return the task unchanged. The continuation adds only side effects, and the
     * next step in the chain sees the original result or failure.
     */
    override fun then(task: Task<Any?>): Any? {
        return when (kind) {
            1 -> {
                val fetcher = payload as ConfigFetcher
                val fetchTime = source as Date
                // Stores the fetch outcome: -1 on success, 2 when throttled, 1 on any other failure
                if (task.isSuccessful) {
                    val metadata = fetcher.metadataStore
                    // Each write runs under the metadata store's lock, and apply() saves
                    // asynchronously. On success the time from source is stored as well: a Date
                    // holding 1000 ms stores 1000.
                    synchronized(metadata.lock) {
                        metadata.preferences.edit().putInt("last_fetch_status", -1)
                            .putLong("last_fetch_time_in_millis", fetchTime.time)
                            .apply()
                    }
                } else {
                    val exception = task.exception
                    // A failed task with no exception writes nothing, so the previously stored
                    // status remains.
                    if (exception != null) {
                        if (exception is FetchThrottledException) {
                            val metadata = fetcher.metadataStore
                            synchronized(metadata.lock) {
                                metadata.preferences.edit().putInt("last_fetch_status", 2).apply()
                            }
                        } else {
                            val metadata = fetcher.metadataStore
                            synchronized(metadata.lock) {
                                metadata.preferences.edit().putInt("last_fetch_status", 1).apply()
                            }
                        }
                    }
                }
                task
            }
            else -> {
                val deduplicator = source as RequestDeduplicator
                val key = payload as String
                // Removes payload's key once the task finishes, holding the deduplicator's own
                // monitor so the removal is serialized with other code that locks the same object.
                synchronized(deduplicator) {
                    (deduplicator.pendingRequests as ArrayMapBase<*, *>).remove(key)
                    task
                }
            }
        }
    }
}
