/*
 * Packs many small callbacks into a single Runnable type: run switches on taskId and casts target
 * and argument to whatever that case expects, so a mismatched pair fails with ClassCastException.
 * Several cases chain work: 4 and 6 run on the main thread and enqueue cases 9 and 8 on the
 * session executor. Cases 18 and 22, and 19 and 21, do the same surface wiring for PreviewHolder
 * and StreamHolder respectively. Any unlisted id ends a scheduled job.
 */
package app.camera

import app.callbacks.DispatchingCallback
import app.capture.ImageCaptureHolder
import app.capture.PendingHolder
import app.capture.PendingItem
import app.capture.SessionCallbackHolder
import app.capture.ShowBitmapRunnable
import app.checks.Logger
import app.core.DeferrableSurface
import app.core.FutureHolder
import app.core.FutureOwner
import app.core.SessionListener
import app.core.SessionState
import app.core.SessionValue
import app.core.StreamRegistry
import app.ui.callbacks.DataHolder
import app.delivery.ResultSink
import app.executors.ExecutorService
import app.functions.Consumer
import app.futures.CameraInfoFuture
import app.futures.Completer
import app.glutil.ImageFormatUtil
import app.imaging.BitmapConversion
import app.sensor.IconButton
import app.preview.PreviewSurfaceCallback
import app.processing.ListenerItem
import app.processing.Observer
import app.processing.PreviewHolder
import app.processing.PreviewRequest
import app.processing.TextureCallback
import app.processing.TrackerOwner
import app.results.ResultHolder
import app.settings.SettingsState
import app.sinks.SettingsSink
import app.streams.StreamCallback
import app.streams.StreamHolder
import app.tasks.CompleterSource
import app.threads.CameraThreads
import app.video.SurfaceOwner
import app.video.SurfaceSink
import app.video.SurfaceTracker
import androidx.lifecycle.F_2
import android.app.job.JobParameters
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.view.Surface
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
import java.util.ArrayList
import java.util.Objects
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

// Runs one of several small tasks; taskId selects which one.
class TaskRunnable(
    @JvmField val taskId: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?
 ) : Runnable {

    override fun run() { when (taskId) {

   0 -> {
      val src = target as CameraImageSource
      val l = argument as SessionListener
      l.onEvent(src)
   }

   // Target is required, while a null argument is simply skipped.
   1 -> {
      val a = target as SessionConfig
      a.finish()
      val b = argument as SessionConfig?
      b?.finish()
   }

   2 -> {
      val src = target as ProxyImageSource
      val l = argument as SessionListener
      l.onEvent(src)
   }

   3 -> {
      val cb = target as ResultCallback
      cb.onResult(argument as SurfaceRequestHolder?)
   }

   // A closed state has no consumer left, so the image is closed here. Otherwise the state is
   // finished and the image goes to case 9, which converts it and closes it.
   4 -> {
      val h = target as ImageCaptureHolder
      val s = h.state
      CameraThreads.checkMainThread()
      if (s.closed) {
         (argument as ImageProxy).close()
      } else {
         // The completer's future has to be done before the final result is accepted; Logger.check
         // enforces that order.
         Logger.check(
            "onImageCaptured() must be called before onFinalResult()",
            s.completer.future.isDone
         )
         s.finish()
         val m = s.session
         m.executor.execute(TaskRunnable(9, m, argument as ImageProxy?))
      }
   }

   // A bitmap that arrives after the state closed is dropped without being shown.
   5 -> {
      val h = target as ImageCaptureHolder
      val s = h.state
      CameraThreads.checkMainThread()
      if (!s.closed) {
         val m = s.session
         m.executor.execute(ShowBitmapRunnable(m, argument as Bitmap?))
      }
   }

   // Mirrors case 4 for the error path: the VarianceMapper is forwarded to case 8 on the session
   // executor.
   6 -> {
      val h = target as ImageCaptureHolder
      val s = h.state
      CameraThreads.checkMainThread()
      if (!s.closed) {
         Logger.check(
            "onImageCaptured() must be called before onFinalResult()",
            s.completer.future.isDone
         )
         s.finish()
         val c = argument as VarianceMapper?
         CameraThreads.checkMainThread()
         val m = s.session
         m.executor.execute(TaskRunnable(8, m, c))
      }
   }

   7 -> (target as PendingHolder).pending.remove(argument as PendingItem?)

   8 -> {
      val h = target as SessionCallbackHolder
      if (h.callback == null) throw IllegalStateException("One and only one callback is allowed.")
      // the error is not handled further; it only has to be present
      argument as VarianceMapper
   }

   // The image is closed after the callback returns, or when conversion or the callback throws.
   9 -> {
      val h = target as SessionCallbackHolder
      val c = Objects.requireNonNull(h.callback)
      val img = Objects.requireNonNull(argument as ImageProxy?)
      try {
         val bmp = BitmapConversion.toBitmap(img)
         (c.onBitmap as Function1<Bitmap, *>).invoke(bmp)
      } finally {
         img.close()
      }
   }

   // Only ExecutionException and InterruptedException reach onError; any other exception escapes
   // run.
   10 -> {
      val h = argument as FutureHolder
      val e = target as FutureOwner
      try {
         h.onSuccess(e.value.value)
      } catch (ex: ExecutionException) {
         h.onError(ex)
      } catch (ex: InterruptedException) {
         h.onError(ex)
      }
   }

   // get blocks until the surface future settles. On normal completion the shared counter is
   // decremented and reported together with the total; on failure the caller-supplied stack trace
   // string is logged, then closed and useCount are read under the surface's lock for the thrown
   // message, e.g. "[closed: true, use_count: 2]".
   11 -> {
      val obj = target as DeferrableSurface
      val st = argument as String?
      try {
         obj.future.get()
         obj.onTerminated(DeferrableSurface.counter.decrementAndGet(), DeferrableSurface.total.get(), "Surface terminated")
      } catch (e: Exception) {
         IconButton.log("DeferrableSurface",
            "Unexpected surface termination for $obj\nStack Trace:\n$st")
         synchronized(obj.lock) {
            val closed = obj.closed
            val refCount = obj.useCount
            val message = String.format(
               "DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
               obj, closed, refCount)
            throw IllegalArgumentException(message, e)
         }
      }
   }

   12 -> ((target as DataHolder).holder as F_2).g(argument as SessionState?)

   // With no value yet the completer fails instead of completing with null.
   13 -> {
      val h = target as DataHolder
      val s = (h.holder as F_2).c() as SessionValue?
      val c = argument as Completer
      if (s == null) {
         c.setException(IllegalStateException("Observable has not yet been initialized with a value."))
      } else {
         c.set(s.value)
      }
   }

   // Changes are dropped while active is false.
   14 -> {
      val h = target as SessionState
      if (h.active.get()) {
         val u = argument as SessionValue
         h.listener.onChanged(u.value)
      }
   }

   // The completer is settled before the future is cancelled with interruption allowed.
   15 -> {
      (target as Completer).set(null)
      (argument as CameraInfoFuture).cancel(true)
   }

   // Any Exception from the callable, checked or not, becomes a failure rather than escaping run.
   16 -> {
      val c = target as Callable<*>
      val s = argument as CompleterSource
      try {
         s.complete(c.call())
      } catch (e: Exception) {
         s.fail(e)
      }
   }

   17 -> (target as PreviewHolder).listeners.add(argument as ListenerItem?)

   // The surface from provide is both registered with the tracker and mapped by its request, so it
   // can be looked up again from the request.
   18 -> {
      val h = target as PreviewHolder
      val exec = h.executor
      val req = argument as PreviewRequest
      val cb = PreviewSurfaceCallback(1, h, req)
      val surface = req.provide(exec, cb)
      h.tracker.addSurface(surface)
      h.map.put(req, surface)
   }

   // The count is bumped and the tracker flag set before the texture is created on t.id. Buffers
   // take the request's size (a 1920x1080 request gives 1920x1080 buffers), and the holder listens
   // for frames on its own handler.
   19 -> {
      val h = target as PreviewHolder
      h.count++
      val t = h.tracker
      ImageFormatUtil.setBool(t.flag as AtomicBoolean?, true)
      ImageFormatUtil.release(t.thread as Thread?)
      val tex = SurfaceTexture(t.id)
      val req = argument as SurfaceRequestHolder
      val size = req.size
      tex.setDefaultBufferSize(size.width, size.height)
      val surface = Surface(tex)
      val cb = DispatchingCallback(8, h, req)
      val e = h.executor
      req.attach(e, cb)
      req.listen(surface, e, TextureCallback(h, req, tex, surface))
      tex.setOnFrameAvailableListener(h, h.handler)
   }

   // The consumer is read from the reference at run time, so whichever one is stored then receives
   // the ReleaseAction.
   20 -> {
      val h = target as PreviewRequest
      val c = (argument as AtomicReference<*>).get() as Consumer<ReleaseAction>
      c.accept(ReleaseAction(h))
   }

   21 -> {
      val h = target as StreamHolder
      h.count++
      val req = argument as SurfaceRequestHolder
      val t = h.tracker
      ImageFormatUtil.setBool(t.flag as AtomicBoolean?, true)
      ImageFormatUtil.release(t.thread as Thread?)
      val front = req.front
      // The front flag picks the texture id; only the back texture gets a frame listener, and the
      // front one is just kept in frontTexture.
      val tex = SurfaceTexture(if (front) t.frontId else t.backId)
      val size = req.size
      tex.setDefaultBufferSize(size.width, size.height)
      val surface = Surface(tex)
      val cb = StreamCallback(h, tex, surface)
      req.listen(surface, h.executor, cb)
      if (front) {
         h.frontTexture = tex
      } else {
         h.backTexture = tex
         tex.setOnFrameAvailableListener(h, h.handler)
      }
   }

   22 -> {
      val h = target as StreamHolder
      val exec = h.executor
      val req = argument as PreviewRequest
      val cb = PreviewSurfaceCallback(2, h, req)
      val surface = req.provide(exec, cb)
      h.tracker.addSurface(surface)
      h.map.put(req, surface)
   }

   23 -> {
      val state = argument as SettingsState?
      (target as SettingsSink).apply(state)
   }

   24 -> {
      val r = argument as Runnable?
      (target as ExecutorService).execute(r)
   }

   // Refreshes only when the argument is the very observer the owner currently holds, so stale
   // ones do nothing.
   25 -> {
      val owner = target as SurfaceOwner
      val cur = owner.surface
      if ((argument as Observer?) === cur) owner.refresh()
   }

   // The tracker is removed from both the builder's item list and the registered collection.
   26 -> {
      val tracker = target as SurfaceTracker
      val reg = argument as StreamRegistry
      (reg.builder.items as ArrayList<Any?>).remove(tracker)
      reg.registered.remove(tracker)
   }

   27 -> {
      val h = (target as TrackerOwner).sink as SurfaceSink
      val s = argument as Surface?
      h.receiver.updateSurface(s)
   }

   28 -> {
      val r = target as ResultHolder
      val d = r.sink as ResultSink
      d.onResults(r.request, argument as MutableList<*>?)
   }

   else -> {
      (target as JobInfoSchedulerService)
         .jobFinished(argument as JobParameters?, false)
   }

}}
}
