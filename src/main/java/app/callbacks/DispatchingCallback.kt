/*
 * Implements many single-method callback interfaces in one class, and in most of them picks a
 * branch by the integer kind given at construction. Each branch casts owner and argument to the
 * types it needs, so a kind paired with the wrong owner or argument fails with a
 * ClassCastException at the first cast. Data paths include loading stored events and attaching
 * their metadata, Task continuations that cache a config snapshot or run one real-time connection
 * attempt with backoff and retry, futures for capture and session setup, and wiring a Completer
 * into camera, surface, video-stream and focus work. The three constructor values are the only
 * state, and nothing here changes them.
 */
package app.callbacks

import sessions.SessionProxy
import sessions.CompletionRunnable
import layout.Coordinates
import layout.ViewPort
import app.camera.SessionConfig
import app.camera.ImageCaptureTask
import app.camera.ResultCallback
import app.camera.SurfaceRequestHolder
import app.camera.InitRunnable
import app.camera.CameraXInitializer
import camera.CaptureMode
import core.StreamHolder
import core.CaptureSettings
import core.SurfaceClosedException
import core.DeferrableSurface
import core.SessionListener
import core.SessionSource
import core.OptionReader
import futures.FutureUtils
import futures.FailedFuture
import futures.Runner
import futures.FutureChain
import futures.TimeoutResolver
import futures.CallbackRunnable
import realtime.RealtimeConnector
import realtime.ConnectionState
import app.ui.callbacks.DataHolder
import realtime.ConfigSnapshot
import realtime.ConfigFetcher
import errors.ErrorResult
import processing.SurfaceOutputRunnable
import processing.SurfaceSession
import processing.PictureRequest
import listeners.CompletionCallback
import transport.EventContext
import events.EventType
import video.StreamTracker
import completer.CompleterSource
import completer.Completer
import completer.TimeoutTask
import storage.InterstitialAdManager
import storage.EventMetadata
import storage.EventStore
import storage.EventRecord
import measure.Result
import preview.TexturePreview
import files.ComposeCallback
import capture.CameraBinder
import capture.CameraSession
import capture.FocusController
import capture.CaptureSessionBase
import jobs.DeferredTask
import jobs.TaskHandle
import bounds.Status
import bounds.BoundsState
import bounds.BoundsTransformer
import bounds.LayoutParams
import shapes.RectUtils
import dispatch.DispatchFunction
import app.tasks.DispatchRunnable
import setup.InitStep
import values.PendingHolder
import pending.PendingValue
import threading.ExecutorProvider
import sync.Observer
import scheduling.EventUploader
import metrics.PayloadError
import graphics.ImageFormat
import graphics.GlChecks
import downloads.SlaveHolder
import downloads.SlaveCallback
import logging.Logger
import cancellation.CancelOwner
import lifecycle.CameraXProvider
import focus.FocusRequest
import signals.ResultListener
import listenable.ListenableResult
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.SystemClock
import android.util.Log
import android.view.Surface
import androidx.fragment.app.x0_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.util.Date
import java.util.HashMap
import java.util.HashSet
import java.util.Objects
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * Shared callback whose behaviour is selected by [kind]; [owner] and [argument] are the
 * values the selected behaviour works on.
 */
class DispatchingCallback
    ( val kind : Int, val owner : Any?, val argument : Any? ) : CompleterSource,
    SessionListener, SuccessContinuation<Any?, Any?>, Continuation<Any?, Any?>, ResultCallback, Observer,
    InterstitialAdManager, Runner, OnCompleteListener<Any?>, ResultListener, ComposeCallback
{
    // Loads events for the context's own priority first, then tops the list up from each other
    // priority until maxEvents is reached. It then reads the metadata of every loaded event in one
    // query and returns the same list, with records that have metadata replaced by rebuilt copies.
    override fun runQuery ( input : Any? ) : Any? {
        val database = input as SQLiteDatabase
        val store = owner as EventStore
        val config = store . config
        val limit = config . maxEvents
        val context = argument as EventContext
        val list = store . loadEvents ( database, context, limit )
        // Fill the remaining room with events of the other priorities.
        for ( priority in EventType.values() ) {
            // The context's own priority is skipped here because its events were already loaded
            // above.
            if ( priority != context.priority ) {
                val size = list.size
                // Recomputed on every pass because the list grows. Example: maxEvents 10, with 4
                // events of the context's priority, leaves room for 6 from the next priority; if
                // that priority fills all 6, remaining becomes 0 and the loop stops before the
                // third.
                val remaining = config.maxEvents - size
                if ( remaining <= 0 ) {
                    break
                }
                list.addAll ( store . loadEvents ( database, context.withPriority ( priority ), remaining ) )
            }
        }
        val map = HashMap < Long, MutableSet < EventMetadata >> ()
        // Builds a clause such as "event_id IN (3,7,9)", with a comma after every id except the
        // last.
        val builder = StringBuilder ( "event_id IN (" )
        for ( index in 0 until list.size ) {
            builder.append ( ( ( list[ index ] as EventRecord ).id ) . toString() )
            if ( index < list.size - 1 ) {
                builder.append ( ',' )
            }
        }
        val selection = builder.append ( ')' )
        // The three requested columns are read below by index: 0 is the event id, 1 the name and 2
        // the value.
        val cursor: Cursor = database.query ( "event_metadata", arrayOf ( "event_id",
            "name", "value" ), selection.toString(), null, null, null, null )
        try {
            while ( cursor.moveToNext() ) {
                val eventId = cursor . getLong ( 0 )
                // Groups the metadata rows by event id, creating the set the first time an id is
                // seen.
                var set = map.get ( eventId )
                if ( set == null ) {
                    set = HashSet()
                    map[ eventId ] = set
                }
                set . add ( EventMetadata ( cursor . getString ( 1 ), cursor
                    . getString ( 2 ) ) )
            }
        } finally {
            // Closing in finally releases the cursor even when reading a row throws.
            cursor.close()
        }
        // A list iterator is used so that set() can replace each record at its current position in
        // the returned list.
        val iterator = list.listIterator()
        while ( iterator.hasNext() ) {
            val record = iterator.next() as EventRecord
            // Records with no metadata rows stay in the list unchanged.
            if ( !map.containsKey( record.id ) ) {
                continue
            }
            val payloadBuilder = record . payload . toBuilder()
            val eventId = record.id
            for ( metadata in map.get( eventId )!! ) {
                payloadBuilder . addMetadata ( metadata . name, metadata . value )
            }
            val payload = payloadBuilder . build()
            iterator.set( EventRecord ( eventId, record.context, payload ) )
        }
        return list
    }


    // Ignores the incoming result. It stores a completed task holding the snapshot in
    // holder.cached while holding the holder's lock, then returns a separate completed task with
    // the same snapshot.
    override fun then ( result : Any? ) : Task<Any?> {
        val holder = owner as DataHolder
        val snapshot = argument as ConfigSnapshot
        synchronized ( holder ) {
            holder . cached = Tasks.forResult( snapshot )
        }
        return Tasks.forResult<Any?>( snapshot )
    }

    @Throws ( Exception::class )
    // Kind 6 delegates to the ConfigFetcher with 0L and the argument headers. Every other kind
    // runs one real-time connection attempt, and the finally block decides whether to back off,
    // retry or report a failure.
    override fun then ( task : Task<Any?> ) : Any? {
        when ( kind ) {
            6 -> {
                @Suppress ( "UNCHECKED_CAST" )
                val headers = argument as HashMap<String, String>
                return ( owner as ConfigFetcher ).fetch ( task, 0L, headers )
            }

            else -> {
                val connector = owner as RealtimeConnector
                val connectionTask = argument as Task<*>

                // Both stay null until a connection and its response code are obtained; the
                // finally block relies on that to tell a failed connection from a received status.
                var httpConnection: HttpURLConnection? = null
                var statusCode: Int? = null

                try {
                    // A failed connection task is turned into an IOException so the catch below
                    // logs it; statusCode stays null, so the attempt counts as retryable.
                    if ( !connectionTask.isSuccessful ) {
                        throw IOException ( connectionTask.exception )
                    }
                    // inProgress is set under the connector's lock for the time the connection is
                    // handled and is cleared again in finally.
                    synchronized ( connector ) {
                        connector . inProgress = true
                    }
                    httpConnection = connectionTask . result as HttpURLConnection
                    val responseCode = httpConnection.responseCode
                    statusCode = responseCode
                    if ( responseCode == HttpURLConnection.HTTP_OK ) {
                        synchronized ( connector ) {
                            // On HTTP 200 the retry counter is set to 8, then the listener is told
                            // CONNECTED and the opened stream is listened to.
                            connector . retries = 8
                        }
                        connector . listener . update ( 0, ConnectionState.CONNECTED )
                        connector . openStream ( httpConnection ).listen()
                    }
                }
                catch ( exception : IOException ) {
                    Log.d ( "FirebaseRemoteConfig", "Exception connecting to real-time RC backend. Retrying the" +
                            " connection...", exception )
                }
                finally {
                    // Runs after every attempt, also when an unexpected error is rethrown.
                    RealtimeConnector.disconnect ( httpConnection )
                    synchronized ( connector ) {
                        connector . inProgress = false
                    }
                    val code = statusCode
                    // A null code means no response was read, which is treated as retryable;
                    // otherwise RealtimeConnector.isRetryable decides.
                    val isRetryableHttpStatusCode = code == null || RealtimeConnector.isRetryable ( code )
                    if ( isRetryableHttpStatusCode ) {
                        // Backoff is updated with the connector clock's current time.
                        connector . updateBackoff ( Date ( connector.clock.currentTimeMillis() ) )
                    }
                    // Only a status that is neither retryable nor 200 is reported as a failure.
                    // For example, 400 gives "...HTTP status code: 400", while 403 uses the text
                    // read from the error stream. A retryable status or a 200, including after the
                    // stream returns, goes to scheduleRetry.
                    if ( !isRetryableHttpStatusCode && code != HttpURLConnection.HTTP_OK ) {
                        val defaultMessage: String = String.format(
                            ("Unable to connect to the server. Try again in a few minutes." + " HTTP status code: %d"),
                            code
                        )
                        val errorMessage = if ( code == HttpURLConnection.HTTP_FORBIDDEN ) {
                            // httpConnection is non-null here, because a status code could only
                            // have been read from it.
                            RealtimeConnector.readError ( httpConnection!!.errorStream )
                        } else {
                            defaultMessage
                        }
                        connector.reportFailure ( ErrorResult ( code!!, errorMessage, 0 ) )
                    } else {
                        connector.scheduleRetry()
                    }
                }
                // The continuation itself completes with null; outcomes are signalled through
                // reportFailure or scheduleRetry.
                return Tasks.forResult ( null )
            }
        }
    }

    // Kind 15 builds a picture request, 23 opens a camera session, and 25 wraps a timeout task.
    // Any other kind checks the list of resolved surfaces before a capture session is opened.
    override fun apply ( input : Any? ) : ListenableResult < * > {
        when ( kind ) {
            15 -> {
                val sharing = owner as androidx.camera.core.streamsharing.i_2
                val configs = argument as ArrayList<*>
                val qualityOptions = ( configs.get( 0 ) as CaptureSettings ).options
                val qualityKey = CaptureSettings.QUALITY
                // Defaults apply when the option is absent, because retrieve throws
                // IllegalArgumentException in that case; quality then stays 100 and, below,
                // rotation stays 0.
                var quality : Any? = 100
                try {
                    quality = qualityOptions.retrieve ( qualityKey )
                } catch ( ignored : IllegalArgumentException ) {}
                val jpegQuality : Int = Objects.requireNonNull ( quality as Int? )
                val rotationOptions = ( configs.get( 0 ) as CaptureSettings ).options
                val rotationKey = CaptureSettings.ROTATION
                var rotation : Any? = 0
                try {
                    rotation = rotationOptions.retrieve ( rotationKey )
                } catch ( ignored : IllegalArgumentException ) {}
                val rotationDegrees : Int = Objects.requireNonNull ( rotation as Int? )
                // A null pipeline yields a failed future with a "pipeline is not ready" message
                // instead of throwing.
                val pipeline = ( ( sharing.c as DispatchFunction ).target as androidx.camera.core.streamsharing.e_2 ).s
                val future: ListenableResult<*>
                if ( pipeline != null ) {
                    val session = pipeline.session as SurfaceSession
                    future = FutureUtils.wrap ( android.support.v4.media.session.a_2.o ( PictureRequest ( session, jpegQuality, rotationDegrees ) ) )
                } else {
                    future = FailedFuture ( Exception ( "Failed to take picture: pipeline is not ready." ), 1 )
                }
                return future
            }
            23 -> {
                val session = owner as CameraSession
                // The session is prepared and the capture task started before the future from
                // openSession is returned.
                session . prepare()
                ( argument as ImageCaptureTask ) . start()
                return session . openSession()
            }
            25 -> {
                val binder = owner as CameraBinder
                // Three seconds, 3000 ms, is passed to the TimeoutResolver together with the
                // binder's executor.
                val timeoutMillis = TimeUnit.SECONDS.toMillis( 3L )
                val timeoutTask = argument as TimeoutTask
                val executor = binder.executor
                return android.support.v4.media.session.a_2.o (
                    TimeoutResolver ( timeoutTask, executor, timeoutMillis, 1 )
                )
            }

            else -> {
                val list = input as List < * >
                val session = owner as CaptureSessionBase
                Logger.debug ( "SyncCaptureSessionBase", "[" + session + "] getSurface done with results: " + list )
                // The input list holds the resolved surfaces in the same order as the
                // DeferrableSurfaces in argument. An empty list fails. For the first null entry,
                // the surface at the same index is named as closed; for results [s0, null, s2]
                // that is argument[1]. Otherwise the list is returned as an immediate future.
                return if ( list.isEmpty() ) {
                    FailedFuture ( IllegalArgumentException ( "Unable to open capture session without surfaces" ), 1 )
                } else if ( list.contains ( null ) ) {
                    val originatingSurface = ( argument as ArrayList<*> ) . get ( list.indexOf(null) ) as DeferrableSurface
                    FailedFuture ( SurfaceClosedException ( "Surface closed", originatingSurface ), 1 )
                } else {
                    FutureUtils.immediate ( list )
                }
            }
        }
    }

    // Each branch hands the completer to work that finishes it later and returns a descriptive
    // string; kind 13 returns the argument itself.
    override fun attachCompleter ( completer : Completer < * > ) : Any? {
        when ( kind ) {
            1 -> {
                val initializer = owner as CameraXInitializer
                // The timestamp is taken here, before the executor runs the init runnable, and
                // passed into it.
                val elapsedRealtime = SystemClock.elapsedRealtime()
                val context = argument as Context
                val executor: Executor = initializer.executor
                executor.execute( InitRunnable( initializer, context, executor, 1, completer, elapsedRealtime ) )
                return "CameraX initInternal"
            }

            3 -> {
                val request = owner as SurfaceRequestHolder
                ( argument as AtomicReference<Any?> ).set( completer )
                return "SurfaceRequest-surface-recreation(" + request.hashCode() + ")"
            }
            9 -> {
                val provider = owner as CameraXProvider
                val cameraX = argument as CameraXInitializer
                // Under provider.lock, the init step is chained after the provider's pending init
                // on a direct executor, and its outcome is forwarded to the completer through a
                // CompletionCallback.
                synchronized ( provider.lock ) {
                    val chain = FutureChain.from ( provider.pendingInit )
                    val initStep = InitStep ( cameraX, 16 )
                    val transform = DispatchFunction ( initStep, 11 )
                    val transformExecutor = ExecutorProvider.direct()
                    val initFuture = FutureUtils.transformAsync ( chain, transform, transformExecutor )
                    val callback = CompletionCallback ( 6, completer, cameraX, false )
                    val listenerExecutor = ExecutorProvider.direct()
                    initFuture . addListener ( CallbackRunnable ( 0, initFuture, callback ), listenerExecutor )
                }
                return "ProcessCameraProvider-initializeCameraX"
            }
            10 -> {
                val completerHash = completer.hashCode()
                val stream = argument as StreamHolder
                ( stream.sessionBuilder.options as OptionReader ).values.put( "androidx.camera.video.VideoCapture.streamUpdate", completerHash )
                // This one flag is shared by the stream tracker and the cancellation runnable
                // registered below.
                val atomicBoolean = AtomicBoolean(false)
                val streamTracker = StreamTracker( atomicBoolean, completer, stream )
                completer.addCancellationListener( DispatchRunnable( atomicBoolean, stream, streamTracker, 11 ),
                    ExecutorProvider.direct() )
                stream.sessionBuilder.addCallback( streamTracker )
                return String.format ( "%s[0x%x]", "androidx.camera.video.VideoCapture.streamUpdate",
                    completer.hashCode() )
            }

            13 -> {
                val task : TaskHandle = owner as DeferredTask
                // The completer is finished from a completion runnable registered on the task.
                task.onCompletion( CompletionRunnable( 18, completer, task ) )
                return argument
            }
            16 -> {
                val holder = owner as PendingHolder
                // Any earlier pending completer is cancelled before it is replaced, so each holder
                // keeps at most one outstanding PendingValue.
                val previous = holder.pending as PendingValue?
                if ( previous != null ) {
                    val previousCompleter = previous.completer as Completer<*>?
                    Objects.requireNonNull ( previousCompleter ).setCancelled()
                }
                val value = argument
                holder.pending = PendingValue ( completer, value )
                return "PendingValue " + value
            }

            17 -> {
                val preview = owner as TexturePreview
                Logger.debug ( "TextureViewImpl", "Surface set on Preview." )
                val request = preview.surfaceRequest
                val executor = ExecutorProvider.direct()
                // The completer is wrapped in the runnable that provideSurface receives, to be run
                // on the direct executor.
                val runnable = SurfaceOutputRunnable ( completer, 3 )
                val surface = argument as Surface
                request . provideSurface ( surface, executor, runnable )
                return "provideSurface[request=" + preview.surfaceRequest + " surface=" + surface + "]"
            }
            24 -> {
                val binder = owner as CameraBinder
                val executor = ExecutorProvider.mainThread()
                val flashReference = argument as AtomicReference<*>
                // The on-screen flash work is posted to the main-thread executor along with the
                // flash reference and the completer.
                executor.execute( DispatchRunnable( binder, flashReference, completer, 27 ) )
                return "OnScreenFlashStart"
            }
            else -> {
                // Any other kind starts focus and metering on the controller's own executor and
                // passes it the completer and the request.
                val controller = owner as FocusController
                val request = argument as FocusRequest
                val runnable = DispatchRunnable( controller, completer, request, 28 )
                controller.executor.execute( runnable )
                return "startFocusAndMetering"
            }
        }
    }

    // The callback and the file are stored before onReady runs, so that runnable sees both; a null
    // onReady is skipped.
    override fun onFileReady ( file : File ) {
        val holder = owner as SlaveHolder
        holder.callback = argument as SlaveCallback
        holder.file = file
        holder.onReady?.run()
    }

    // Kind 11 deletes the given event ids from the events table, but only when there is at least
    // one id, so no statement is built for an empty set. Any other kind records, for each key, a
    // drop count with the invalid-payload reason.
    override fun clearStoredEvents() : Any? {
        when ( kind ) {
            11 -> {
                val store = ( owner as EventUploader ).eventStore as EventStore
                val records = argument as Iterable<*>
                if ( records.iterator().hasNext() ) {
                    store.getDatabase().compileStatement("DELETE FROM events WHERE _id " +
                            "in ${EventStore.toInClause(records)}").execute()
                }
                return null
            }

            else -> {
                val uploader = owner as EventUploader
                for ( entry in ( argument as HashMap<*, *> ).entries ) {
                    // Each map value is an Int count, widened to Long for recordDrop.
                    val count = ( entry.value as Int ).toLong()
                    val reason = PayloadError.INVALID_PAYLOD
                    val key = entry.key as String
                    ( uploader.metricsStore as EventStore ).recordDrop( count, reason, key )
                }
                return null
            }
        }
    }

    // Chooses YUV input only when the source is active and the mode is enabled, and the default
    // format otherwise. The GL checks run before the processor is touched, and the processor is
    // reconfigured only when the format actually changes.
    override fun updateCaptureMode ( mode : CaptureMode ) {
        val session = owner as SurfaceSession
        var format = ImageFormat.DEFAULT
        if ( ( argument as SurfaceRequestHolder ).source.isActive() && mode.enabled ) {
            format = ImageFormat.YUV
        }
        val processor = session.processor
        GlChecks.checkInitialized ( processor.initialized as AtomicBoolean, true )
        GlChecks.checkThread ( processor.glThread as Thread )
        if ( processor.inputFormat as ImageFormat != format ) {
            processor.inputFormat = format
            processor.reconfigure ( processor.outputConfig )
        }
    }

    /**
     *  Measures the bounds of [argument] within the current coordinates.
     */
    fun measureBounds ( scope : LayoutParams ) : Result {

        // A null coordinates value gives a 0 by 0 EMPTY result, and a viewport that cannot be
        // resolved gives UNRESOLVED. Otherwise the size comes from the rounded bounds rectangle;
        // left 10 and right 110 give a width of 100.
        val value = ( owner as BoundsState ).coordinates.value as Coordinates?
        if ( value == null ) {
            return Result( 0, 0, Status.EMPTY )
        }
        val viewPort = BoundsState.resolve( argument as ViewPort, value )
        if ( viewPort == null ) {
            return Result( 0, 0, Status.UNRESOLVED )
        }
        val bounds = RectUtils.round ( value.boundsOf ( viewPort.anchor, viewPort.clip ).toRect() )
        val width = bounds.right - bounds.left
        val height = bounds.bottom - bounds.top

        val transformer = BoundsTransformer( bounds, 1 )
        return Result( width, height, transformer )
    }

    // Ignores source and forwards to the argument listener; kind 2 passes the SessionConfig owner,
    // and every other kind passes the SessionProxy owner.
    override fun dispatch ( source : SessionSource ) {
        when ( kind ) {
            2 -> {
                val config = owner as SessionConfig
                ( argument as SessionListener ).dispatch ( config )
            }
            else -> {
                val proxy = owner as SessionProxy
                ( argument as SessionListener ).dispatch ( proxy )
            }
        }
    }

    // The owner is cancelled first, then the argument runnable runs.
    override fun onCancel() {
        ( owner as CancelOwner ) . cancel()
        ( argument as x0_2 ) . run()
    }

    // The task's outcome is not inspected; the argument Intent is handed to the owner whenever the
    // task completes.
    override fun onComplete ( task : Task<Any?> ) {
        ( owner as com.google.firebase.messaging.i_2 ).a ( argument as Intent )
    }

}
