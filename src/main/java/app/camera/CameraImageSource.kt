/*
 * Wraps one of several unrelated payloads behind a shared set of interfaces, and kind decides
 * which members apply. Kind 0 holds an ImageReader and a private lock, and every reader accessor,
 * listener change and close runs synchronized on that lock. Kind 5 records whether the camera
 * capability list contains value 18. Kind 4 pairs an event channel with a launched background
 * task, kind 3 pairs a future with a SurfaceOwner for onSuccess, and kind 1 keeps a SelectionInfo
 * read by toString and getCrossState. The companion resolves a dynamic range: resolveDynamicRange
 * walks allowed candidates in order through isCandidateAllowed and isCompatible, while
 * applyConstraints narrows the constraint set in place.
 */
package app.camera

import app.back.BackCallbackBlock
import app.channels.BackEventChannel
import app.channels.OverflowMode
import app.channelutil.ChannelFactory
import app.characteristics.CharacteristicsSource
import app.checks.Logger
import app.comparison.DeclarationComparator
import app.core.FrameListener
import app.core.SessionListener
import app.declarations.Declaration
import app.declarations.ParameterDeclaration
import app.equivalence.EquivalenceChecker
import app.futurecallbacks.CompletionCallback
import app.futures.CameraInfoFuture
import app.gestures.BackGesture
import app.handlers.CrashLogger
import app.jobs.BackgroundTask
import app.jobs.TaskLauncher
import app.ui.ScreenLambda
import app.sensor.IconButton
import app.ranges.RangeConstraintTable
import app.scopes.TaskScope
import app.selection.SelectionInfo
import app.typesystem.TypeNode
import app.video.SurfaceOwner
import android.hardware.camera2.CameraCharacteristics
import android.media.Image
import android.media.ImageReader
import android.text.TextUtils
import android.view.Surface
import com.google.firebase.messaging.h_2
import java.util.HashSet
import java.util.LinkedHashSet
import java.util.concurrent.CancellationException
import java.util.concurrent.Executor

class CameraImageSource : FrameListener, EquivalenceChecker, CompletionCallback {

   // What reader and lock hold depends on kind.
   @JvmField val kind: Int
   /**
    * Mutable and reused per kind: kind 0 sets it false while an image listener is installed and
    * true once cleared, kind 5 derives it from capabilities, kind 1 prints it as isStartHandle,
    * and kind 3 maps it to stream state 1 or 2.
    */
   @JvmField var enabled: Boolean
   @JvmField val reader: Any?
   @JvmField val lock: Any?

   constructor(kind: Int, reader: Any?, lock: Any?, enabled: Boolean) {
      this.kind = kind
      this.enabled = enabled
      this.reader = reader
      this.lock = lock
   }

   /**
    * Kind 0 starts enabled because no image listener is installed yet, and gets a fresh private
    * lock object.
    */
   constructor(imageReader: ImageReader) {
      kind = 0
      lock = Any()
      enabled = true
      reader = imageReader
   }

   constructor(bounds: CharacteristicsSource) {
      kind = 5
      reader = bounds
      lock = h_2.s(bounds)
      // A null capability array, or one without value 18, leaves enabled false.
      val caps = bounds.read(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES) as IntArray?
      var hasCapability = false
      if (caps != null) {
         for (cap in caps) {
            if (cap == 18) {
               hasCapability = true
               break
            }
         }
      }
      enabled = hasCapability
   }

   /**
    * The channel is created before the task starts, so the BackCallbackBlock that receives this
    * instance finds reader already set.
    */
   constructor(scope: TaskScope, enabled: Boolean, function: Function2<*, *, *>) {
      kind = 4
      this.enabled = enabled
      reader = ChannelFactory.create(-2, 4, OverflowMode.SUSPEND)
      lock = TaskLauncher.start(scope, null, null, BackCallbackBlock(function, this, null), 3)
   }

   constructor(owner: SurfaceOwner, future: CameraInfoFuture, enabled: Boolean) {
      kind = 3
      lock = owner
      reader = future
      this.enabled = enabled
   }

   /**
    * Only valid for kind 4, whose reader is the event channel.
    */
   fun attach(listener: BackGesture) {
      (reader as BackEventChannel).offer(listener)
   }

   /**
    * Removing the listener under the lock keeps it from racing with setImageListener on another
    * thread.
    */
   override fun clearImageListener() {
      synchronized(lock!!) {
         enabled = true
         (reader as ImageReader).setOnImageAvailableListener(null, null)
      }
   }

   override fun toString(): String = when (kind) {
      1 -> "SingleSelectionLayout(isStartHandle=$enabled, crossed=${crossStateName()}, info=\n\t${lock as SelectionInfo?})"
      else -> super.toString()
   }

   override fun getHeight(): Int {
      synchronized(lock!!) { return (reader as ImageReader).height ; }
   }

   fun isEnabled(): Boolean = enabled

   override fun getImageFormat(): Int {
      synchronized(lock!!) { return (reader as ImageReader).imageFormat ; }
   }

   override fun onFailure(throwable: Throwable) {
      if (throwable !is CancellationException) {
         IconButton.logError("VideoCapture",
            "Surface update completed with unexpected exception", throwable)
      }
   }

   /**
    * Closes the channel with an "onBack cancelled" cause first and only then cancels the
    * background task.
    */
   fun cancelPending() {
      (reader as BackEventChannel).cancelWith(true, CancellationException("onBack cancelled"))
      (lock as BackgroundTask).cancel(null)
   }

   override fun getWidth(): Int {
      synchronized(lock!!) { return (reader as ImageReader).width ; }
   }

   /**
    * Identical nodes are always equivalent; otherwise both declarations must be
    * ParameterDeclaration, and the comparison is delegated along with enabled and a ScreenLambda
    * built from reader and lock. Any other pairing returns false.
    */
   override fun isEquivalent(c1: TypeNode, c2: TypeNode): Boolean {
      if (c1 == c2) return true
      val fa = c1.getDeclaration()
      val fb = c2.getDeclaration()
      if (fa is ParameterDeclaration && fb is ParameterDeclaration) {
         return DeclarationComparator.INSTANCE.areEquivalent(fa, fb, enabled,
            ScreenLambda(5, reader as Declaration?, lock as Declaration?))
      }
      return false
   }

   /**
    * Names the code from getCrossState; any other value prints "null".
    */
   private fun crossStateName(): String = when (getCrossState()) {
      1 -> "CROSSED"
      2 -> "NOT_CROSSED"
      3 -> "COLLAPSED"
      else -> "null"
   }

   /**
    * Installed on the main-thread handler rather than on executor; the executor only travels
    * inside the Runner.
    */
   override fun setImageListener(value: SessionListener, executor: Executor) {
      synchronized(lock!!) {
         enabled = false
         val inner = Runner(this, executor, value)
         (reader as ImageReader).setOnImageAvailableListener(inner, CrashLogger.mainThreadHandler())
      }
   }

   /**
    * Only the exact "ImageReaderContext is not initialized" failure is swallowed and reported as
    * null, the same as having no image; any other RuntimeException propagates. A non-null image is
    * wrapped in a MediaImageProxy before the lock is released.
    */
   override fun acquireLatestImage(): ImageProxy? {
      synchronized(lock!!) {
         var img: Image? = null
         try {
            img = (reader as ImageReader).acquireLatestImage()
         } catch (e: RuntimeException) {
            if (!"ImageReaderContext is not initialized".equals(e.message)) throw e
         }
         if (img != null) return MediaImageProxy(img)
      }
      return null
   }

   /**
    * Compares selection start with end: for start 5 and end 2 it returns 1 (CROSSED), for 2 and 5
    * it returns 2, and for equal offsets 3.
    */
   fun getCrossState(): Int {
      val i = lock as SelectionInfo
      val h = i.start
      val l = i.end
      return if (h < l) 2 else if (h > l) 1 else 3
   }

   override fun acquireNextImage(): ImageProxy? {
      synchronized(lock!!) {
         var img: Image? = null
         try {
            img = (reader as ImageReader).acquireNextImage()
         } catch (e: RuntimeException) {
            if (!"ImageReaderContext is not initialized".equals(e.message)) throw e
         }
         if (img != null) return MediaImageProxy(img)
      }
      return null
   }

   override fun close() {
      when (kind) {
         // Only kind 0 closes an ImageReader; the other branch casts reader to BackEventChannel,
         // which fits kind 4's channel or a null reader.
         0 -> synchronized(lock!!) { (reader as ImageReader).close() }
         else -> com.google.protobuf.q0_2.v(reader as BackEventChannel?)
      }
   }

   override fun getSurface(): Surface {
      synchronized(lock!!) { return (reader as ImageReader).surface ; }
   }

   override fun getMaxImages(): Int {
      synchronized(lock!!) { return (reader as ImageReader).maxImages ; }
   }

   override fun onSuccess(result: Any?) {
      result as Void?
      val vs = lock as SurfaceOwner
      // Identity check: a completion from an older future than the owner's current updateFuture is
      // ignored.
      if ((reader as CameraInfoFuture?) !== vs.updateFuture) return
      // State 3 is never overwritten here.
      if (vs.streamState == 3) return
      // With enabled true and streamState 2, the state becomes 1 and the listener hears
      // onStateChanged(1); an unchanged state notifies nobody.
      val st = if (enabled) 1 else 2
      if (st == vs.streamState) return
      vs.streamState = st
      vs.stateListener().onStateChanged(st)
   }

   companion object {
      @JvmStatic
      fun isCompatible(candidate: DynamicRange, target: DynamicRange): Boolean {
         // The target's full specification is enforced by Logger.check before its encoding is
         // read.
         Logger.check("Fully specified range is not actually fully specified.",
            target.isFullySpecified())
         val ce = candidate.encoding
         val te = target.encoding
         // Encoding 2 on the candidate side cannot match target encoding 1. Otherwise encodings 2
         // and 0 match any target encoding, and bit depth 0 matches any depth; for example
         // candidate (2, 10) against target (3, 10) returns true.
         if (ce == 2 && te == 1) return false
         if (ce == 2 || ce == 0 || ce == te) {
            val cb = candidate.bitDepth
            return cb == 0 || cb == target.bitDepth
         }
         return false
      }

      @JvmStatic
      fun isCandidateAllowed(target: DynamicRange, candidate: DynamicRange,
                             allowed: HashSet<DynamicRange>): Boolean {
         if (!allowed.contains(candidate)) {
            IconButton.logDebug("DynamicRangeResolver",
               "Candidate Dynamic range is not within constraints.\n" +
               "Dynamic range to resolve:\n  " + target +
               "\nCandidate dynamic range:\n  " + candidate)
            return false
         }
         // The arguments are passed as (target, candidate), so inside isCompatible the target
         // plays the candidate role and the candidate must be fully specified.
         return isCompatible(target, candidate)
      }

      @JvmStatic
      fun resolveDynamicRange(target: DynamicRange, allowed: LinkedHashSet<DynamicRange>,
                              constraints: HashSet<DynamicRange>): DynamicRange? {
         // A target with encoding 1 resolves to nothing at all.
         if (target.encoding == 1) return null

         // LinkedHashSet order makes the first passing candidate the winner, so insertion order
         // sets priority.
         for (candidate in allowed) {
            Logger.checkNotNull(candidate, "Fully specified DynamicRange cannot be null.")
            Logger.check("Fully specified DynamicRange must have fully defined encoding.",
               candidate.isFullySpecified())
            if (candidate.encoding == 1) continue
            if (isCandidateAllowed(target, candidate, constraints)) return candidate
         }
         return null
      }

      @JvmStatic
      fun applyConstraints(constraints: HashSet<DynamicRange>, dynamicRange: DynamicRange,
                           h: h_2) {
         // The set is mutated in place; an empty dependent list leaves it untouched.
         Logger.check("Cannot update already-empty constraints.", !constraints.isEmpty())
         val r = h.d as RangeConstraintTable
         val dependent = r.getConstraints(dynamicRange)
         if (dependent.isEmpty()) return
         val union = HashSet(constraints)
         // Intersects in place: {A, B} with dependent {B, C} leaves {B}. With dependent {C} the
         // set is already empty when the exception is thrown, and union keeps the prior contents
         // only for the message.
         constraints.retainAll(dependent)
         if (constraints.isEmpty()) {
            val depsStr = TextUtils.join("\n  ", dependent)
            val unionStr = TextUtils.join("\n  ", union)
            throw IllegalArgumentException(
               "Constraints of dynamic range cannot be combined with existing constraints.\n" +
               "Dynamic range:\n  " + dynamicRange + "\nConstraints:\n  " + depsStr +
               "\nExisting constraints:\n  " + unionStr)
         }
      }
   }
}
