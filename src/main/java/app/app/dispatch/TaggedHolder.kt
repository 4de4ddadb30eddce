/*
 * Bundles many unrelated behaviours into one class, chosen by the integer `type` that each
 * constructor fixes. Each role reads `value` and `extra` by casting them to the types its
 * constructor stored there, so a method used under the wrong tag fails with a ClassCastException.
 * The roles are type-system queries delegated to TypeHelpers, success and failure callbacks for
 * recorder and encoder futures that branch on `type`, item-position and pre/post-layout
 * bookkeeping for list items, bitmap decode option resolution, Reed-Solomon codeword generation,
 * constraint-set XML loading, and a few builders. The holder must be built with the matching
 * constructor before any role method is called, and some roles keep mutable state in `extra`
 * between calls.
 */
@file:Suppress("UNCHECKED_CAST")

package app.dispatch

import android.content.Context
import android.content.res.XmlResourceParser
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.graphics.drawable.Drawable
import android.media.MediaCodec
import android.media.MediaMuxer
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.Range
import android.util.Size
import android.util.SparseArray
import android.util.SparseIntArray
import android.util.Xml
import android.view.Surface
import android.view.View
import androidx.camera.video.internal.compat.quirk.ExtraSupportedQualityQuirk
import androidx.cardview.widget.CardView
import callbacks.DispatchCallback
import capfactory.VideoCapabilitiesFactory
import checker.CapturedTypeConstructor
import checker.EqualityAxioms
import checker.Intersector
import checker.SupertypePolicy
import checker.TypeOperations
import checker.TypePreparator
import checker.TypeRefiner
import codec.BufferCallback
import codec.Clock
import codec.ConfigFactory
import codec.EncodedChunk
import codec.Encoder
import codec.EncoderImpl
import codec.EncoderRunnable
import codec.EncodingListener
import codec.InvalidConfigException
import codec.VideoCapabilities
import collection.LongSparseList
import collection.Sentinels
import collection.SimpleMap
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import common.Resolutions
import concurrent.ResultCompleter
import core.CameraInfoSource
import core.CheckerState
import core.EncodeFailure
import core.ImmutableProfileSet
import core.ProfileSet
import core.ProfilesProvider
import core.QuirkSet
import core.VideoProfile
import descriptors.TypeParam
import encoderconfig.OutputConfig
import errors.UnmatchedBranchException
import errortypes.ErrorKind
import errortypes.ErrorTypes
import executors.CameraExecutors
import exec.RunnerExecutor
import factory.TypeFactory
import fetch.FetchResult
import futures.CallbackRunner
import futures.FutureUtils
import futures.ResultCallback
import hw.FixedBitmapService
import inference.CapturedProjection
import inference.CapturedType
import java.io.File
import java.io.IOException
import java.util.Arrays
import java.util.Collections
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kt.DefinitelyNotNullType
import kt.FlexibleType
import kt.SimpleType
import kt.TypeArgumentImpl
import kt.TypeChecks
import kt.TypeConstructor
import kt.TypeProjection
import kt.UnwrappedType
import layout.ConstraintEntry
import layout.ConstraintGroup
import layout.CustomAttributes
import lf.CallbackRunnable
import lf.ListenableResult
import links.Holder
import list.BoundFlags
import list.BoundsCallback
import list.InfoRecord
import list.ItemHolder
import list.ItemInfo
import list.SpanItem
import loader.LoaderCore
import log.Logger
import org.xmlpull.v1.XmlPullParserException
import preview.TextureCallback
import processing.EncoderSession
import processing.OutConfig
import processing.OutputPacket
import processing.OutputSink
import recorder.MuxerSettings
import recorder.QualityFallback
import recorder.QualityLevel
import recorder.RecorderHook
import recorder.RecorderState
import recorder.RecorderTask
import recorder.SetupRetry
import recorder.VideoRecorder
import recorder.VideoSpecDefaults
import report.FilesPayload
import reports.ReportController
import rs.FieldPoly
import rs.GaloisField
import sizing.Dimension
import sizing.ScaleMode
import sizing.TargetSize
import storage.FileLayout
import storage.ReportStore
import stream.ChunkReader
import stream.InputSource
import stubs.StubType
import support.Checks
import surface.ProvideResult
import surface.SurfaceResult
import surface.SurfaceTask
import tasks.CallbackTask
import transport.EventBatch
import types.ArgumentList
import types.ArgumentListMarker
import types.CaptureStatus
import types.CapturedTypeMarker
import types.ConstructorMarker
import types.SimpleTypeMarker
import types.TypeMarker
import types.VarianceMarker
import typeops.TypeHelpers
import util.BitmapPolicy
import util.DeviceFlags
import util.LimitedBitmapService
import util.RequestChecks
import util.SystemWatcher
import video.ProfileMath

// One class serving many unrelated roles; `type` selects the role and decides what `value` and `extra` hold.
class TaggedHolder : ResultCallback<Any?>, SuccessContinuation<Any?, Any?>, TypeOperations, EncodingListener,
    ChunkReader, ProfilesProvider, com.facebook.internal.O_2 {

    /**
     * Role tag, fixed at construction. equals, hashCode, toString, onSuccess and onFailure branch
     * on it, and it decides which casts the other methods may apply to `value` and `extra`.
     */
    val type: Int

    /**
     * First untyped slot. Depending on the role it holds a provider, a map, a completer, a
     * position IntArray, a byte buffer, a GaloisField or a task.
     */
    var value: Any? = null

    /**
     * Second untyped slot. Several roles keep working state here, such as the generator-polynomial
     * cache, the reusable BoundFlags, the owning thread or the profile overrides.
     */
    var extra: Any? = null

    /**
     * The argument named `value` is stored in `extra` and the argument named `extra` in `value`.
     * TaggedHolder(9, recorder, session) in onSuccess therefore puts the recorder in `extra` and
     * the session in `value`, which is what the type-9 branches read.
     */
    constructor(type: Int, value: Any?, extra: Any?) : super() {
        this.type = type
        this.extra = value
        this.value = extra
    }

    /**
     * Stores the arguments in declaration order, so `parse` goes to `value` and `recognize` to
     * `extra`; `flag` is ignored.
     */
    constructor(type: Int, parse: Any?, recognize: Any?, flag: Boolean) : super() {
        this.type = type
        this.value = parse
        this.extra = recognize
    }

    /**
     * Sets only the tag and leaves both slots null; `swEvent` is ignored. Builder roles such as
     * setEvents/buildEvents or setFiles/buildFiles start from this empty state.
     */
    constructor(type: Int, swEvent: Boolean) : super() {
        this.type = type
    }

    /**
     * Type-7 holder used by areEqualConstructors, where the map in `value` may be null and the
     * EqualityAxioms in `extra` are always consulted.
     */
    constructor(map: HashMap<*, *>?, equalityAxioms: EqualityAxioms) : super() {
        this.type = 7
        this.value = map
        this.extra = equalityAxioms
    }

    /**
     * Type-0 holder used by optionsFor and resolveOptions: `value` holds the connectivity watcher
     * and `extra` holds the bitmap policy chosen once here from device flags and API level.
     */
    constructor(configuration: LoaderCore, reportRoot: SystemWatcher) : super() {
        this.type = 0
        this.value = reportRoot
        val sdkInt: Int = Build.VERSION.SDK_INT
        // Blocklisted devices get FixedBitmapService(false, false). API levels other than 26 and
        // 27 get FixedBitmapService(true, false). API levels 26 and 27 get LimitedBitmapService.
        this.extra = if (DeviceFlags.blocklisted)
            FixedBitmapService(false, false)
        else if (sdkInt != 26 && sdkInt != 27)
            FixedBitmapService(true, false)
        else
            LimitedBitmapService()
    }

    /**
     * Type-26 holder that remembers the thread which created it; hasValue and currentValue compare
     * against this thread on every call.
     */
    constructor(lockField: Any?) : super() {
        this.type = 26
        this.value = lockField
        this.extra = Thread.currentThread()
    }

    /**
     * Type-15 Reed-Solomon encoder: `value` is the field, and `extra` is a growing list in which
     * entry d is the generator polynomial of degree d.
     */
    constructor(field: GaloisField) : super() {
        this.type = 15
        this.value = field
        val generators = ArrayList<FieldPoly>()
        this.extra = generators
        // Seeds the cache with the constant polynomial 1 at index 0, so computeErrorCorrection can
        // always take the last cached generator as the base for the next multiplication.
        generators.add(FieldPoly(field, intArrayOf(1)))
    }

    /**
     * Type-19 profiles provider: lookups go first to the override map built here in `extra` and
     * otherwise to the wrapped provider in `value`. When no ExtraSupportedQualityQuirk is present,
     * `extra` stays null and every lookup is forwarded. The `video` argument is used only for its
     * camera id.
     */
    constructor(video: CameraInfoSource, audio: ProfilesProvider, other: QuirkSet) : super() {
        this.type = 19
        this.value = audio
        val quirks: List<*> = other.quirksOf(ExtraSupportedQualityQuirk::class.java)
        // Overrides are computed only when the quirk is present, and the checkState requires
        // exactly one instance of it.
        if (!quirks.isEmpty()) {
            val single: Boolean = quirks.size == 1
            var capabilities: VideoCapabilities? = null
            var profilesById: Map<Int, Any?>? = null
            Checks.checkState(null, single)
            // The synthesized profile applies only to one device brand and model, compared
            // case-insensitively, and only to camera "1" when it lacks profile 4. Any other device
            // gets an empty override map. A matching device that fails the inner conditions leaves
            // `profilesById` null, so `extra` stays null.
            if ("motorola".equals(Build.BRAND, ignoreCase = true) && "moto c".equals(Build.MODEL, ignoreCase = true)) {
                if ("1" == video.cameraId() && !audio.hasProfile(4)) {
                    val profiles: ProfileSet? = audio.getAll(1)
                    val profile: VideoProfile? = if (profiles != null && !profiles.videoProfiles().isEmpty())
                        profiles.videoProfiles()[0] as VideoProfile
                    else
                        null
                    if (profile != null) {
                        val mimeInfo = ProfileMath.mimeInfoOf(profile)
                        try {
                            // Encoder capabilities supply the allowed bitrate range. If the config
                            // is rejected, the warning is logged and
                            // VideoSpecDefaults.BITRATE_RANGE is used in its place.
                            capabilities = VideoCapabilitiesFactory.create(ConfigFactory.fromMimeInfo(mimeInfo), null)
                        } catch (e: InvalidConfigException) {
                            Logger.warnWithCause("VideoEncoderInfoImpl", "Unable to find a VideoEncoderInfoImpl", e)
                        }
                        val bitrateRange: Range<*> = if (capabilities != null) capabilities.bitrateRange() else VideoSpecDefaults.BITRATE_RANGE
                        val target: Size = Resolutions.TARGET
                        val sourceBitrate = profile.bitrate
                        val targetWidth = target.width
                        val targetHeight = target.height
                        val bitDepth = profile.bitDepth
                        val frameRate = profile.frameRate
                        // Scales the source bitrate from the source resolution to
                        // Resolutions.TARGET with bit depth and frame rate unchanged, bounded by
                        // the chosen bitrate range.
                        val bitrate = ProfileMath.scaleBitrate(sourceBitrate, bitDepth, bitDepth, frameRate, frameRate, targetWidth, profile.width, targetHeight, profile.height, bitrateRange)
                        val scaledWidth = target.width
                        val scaledHeight = target.height
                        val scaled = VideoProfile(profile.codec, profile.mediaType, bitrate, profile.frameRate, scaledWidth, scaledHeight, profile.profile, profile.bitDepth, profile.chromaSubsampling, profile.hdrFormat)
                        // The new profile set keeps the source set's duration, format and audio
                        // profiles, but its only video profile is the scaled one.
                        val scaledProfiles = ImmutableProfileSet.create(profiles!!.defaultDuration(), profiles.recommendedFormat(), profiles.audioProfiles(), Collections.singletonList(scaled))
                        val byId = HashMap<Int, Any?>()
                        profilesById = byId
                        byId.put(4, scaledProfiles)
                        val sourceSize = Size(profile.width, profile.height)
                        val width = target.width
                        val targetArea = target.height * width
                        val sourceWidth = sourceSize.width
                        // The scaled set is also stored under id 1 when the target covers more
                        // pixels than the source. For example, a 1280x720 target (921600) against
                        // a 640x480 source (307200) adds it.
                        if (targetArea > sourceSize.height * sourceWidth) {
                            byId.put(1, scaledProfiles)
                        }
                    }
                }
            } else {
                profilesById = Collections.emptyMap()
            }
            // Copies the overrides into a mutable HashMap, so the result of Collections.emptyMap()
            // also becomes an ordinary empty map.
            if (profilesById != null) {
                this.extra = HashMap(profilesById)
            }
        }
    }

    /**
     * Type-24 bounds checker: the callback in `value` reports parent and child edges, and a single
     * BoundFlags in `extra` is reused by every check.
     */
    constructor(context: BoundsCallback) : super() {
        this.type = 24
        this.value = context
        val flags = BoundFlags()
        flags.flags = 0
        this.extra = flags
    }

    constructor(bundle: Bundle, typeMap: LinkedHashMap<*, *>) : super() {
        this.type = 12
        this.value = bundle
        this.extra = typeMap
    }

    /**
     * Type-8 quality selector. It rejects an empty preference list combined with
     * QualityFallback.NONE, and stores a read-only copy so later changes to the caller's list do
     * not affect it.
     */
    constructor(preferredQualities: List<*>, fallbackStrategy: QualityFallback) : super() {
        this.type = 8
        Checks.checkArgument("No preferred quality and fallback strategy.", !preferredQualities.isEmpty() || fallbackStrategy != QualityFallback.NONE)
        this.value = Collections.unmodifiableList(ArrayList<Any?>(preferredQualities))
        this.extra = fallbackStrategy
    }

    /**
     * Type-28 holder read back by getParameters and getDiffClass, which cast `value` to ArrayList
     * and `extra` to Class.
     */
    constructor(parameters: ArrayList<*>, diffClass: Class<*>) : super() {
        this.type = 28
        this.value = parameters
        this.extra = diffClass
    }

    /**
     * Type-27 holder whose card view in `extra` is the target of setCardPadding; `value` stays
     * null.
     */
    constructor(decorViewContainer: CardView) : super() {
        this.type = 27
        this.extra = decorViewContainer
    }

    /**
     * The argument becomes the tag itself. Tag 25 sets up the pre/post-layout record map and the
     * holder list used by pop, addToPostLayout and removeViewHolder, while any other tag gets two
     * SparseIntArrays, of which clear empties only the one in `value`.
     */
    constructor(rCode: Int) : super() {
        this.type = rCode
        when (rCode) {
            25 -> {
                this.value = SimpleMap(0)
                this.extra = LongSparseList(null)
            }
            else -> {
                this.value = SparseIntArray()
                this.extra = SparseIntArray()
            }
        }
    }

    companion object {
        /**
         * Validates before delegating to the type-8 constructor: a null or empty list, or any
         * entry not in QualityLevel.ALL, fails the check and names the offending quality.
         */
        @JvmStatic
        fun fromQualities(qualities: List<*>, fallbackStrategy: QualityFallback): TaggedHolder {
            Checks.checkNotNull(qualities, "qualities cannot be null")
            Checks.checkArgument("qualities cannot be empty", !qualities.isEmpty())
            for (quality in qualities) {
                val contains: Boolean = QualityLevel.ALL.contains(quality)
                Checks.checkArgument("qualities contain invalid quality: $quality", contains)
            }
            return TaggedHolder(qualities, fallbackStrategy)
        }

        /**
         * Counts groups of `groupSize` by filling a counter and starting a new group each time the
         * counter reaches the size. For example, total 4 with size 2 fills twice, ends with
         * `filled` at 0, and returns 2.
         */
        @JvmStatic
        fun groupCount(total: Int, groupSize: Int): Int {
            var filled = 0
            var groups = 0
            for (index in 0 until total) {
                filled++
                if (filled == groupSize) {
                    groups++
                    filled = 0
                } else if (filled > groupSize) {
                    groups++
                    filled = 1
                }
            }
            // A trailing partial group adds one more only when filled + 1 exceeds groupSize. With
            // size 1 this never happens, because every item already closed its own group.
            return if (filled + 1 > groupSize) groups + 1 else groups
        }

        /**
         * Picks the drawable for a failed load. A MissingDataException prefers the request's
         * fallback drawable and uses the error drawable only when no fallback is set. Every other
         * error uses the error drawable directly, which may itself be null.
         */
        @JvmStatic
        fun errorResult(request: LoadRequest, error: Throwable): FailureResult {
            var drawable: Drawable?
            if (error is MissingDataException) {
                val defaults = request.defaults
                drawable = defaults.fallbackDrawable
                if (drawable == null) {
                    drawable = defaults.errorDrawable
                }
            } else {
                drawable = request.defaults.errorDrawable
            }
            return FailureResult(drawable, request, error)
        }
    }

    /**
     * Matches by concrete class only: any TypeMarker that is a StubType answers true.
     */
    override fun isStubType(receiver: TypeMarker): Boolean {
        return receiver is StubType
    }

    // Returns the first view matching preferredFlags, else the last one matching acceptableFlags.
    fun findViewWithinBounds(fromIndex: Int, toIndex: Int, preferredFlags: Int, acceptableFlags: Int): View? {
        // Parent edges are read once per call, while child edges are read for each index visited.
        val callback = value as BoundsCallback
        val parentStart = callback.parentStart()
        val parentEnd = callback.parentEnd()
        // The walk runs from fromIndex toward toIndex, excluding toIndex, in either direction.
        // Equal indices visit nothing and return null.
        val step = if (toIndex > fromIndex) 1 else -1
        var acceptable: View? = null
        var index = fromIndex
        while (index != toIndex) {
            val child = callback.childAt(index)
            val childStart = callback.childStart(child)
            val childEnd = callback.childEnd(child)
            // The same BoundFlags object is refilled for every child, so after the call its edges
            // and mask describe the last child examined.
            val flags = extra as BoundFlags
            flags.parentStart = parentStart
            flags.parentEnd = parentEnd
            flags.childStart = childStart
            flags.childEnd = childEnd
            // A preferred match ends the search at once. A mask of 0 disables that test.
            if (preferredFlags != 0) {
                flags.flags = preferredFlags
                if (flags.passes()) {
                    return child
                }
            }
            // Acceptable matches are overwritten as the walk goes on, so the last acceptable child
            // in walk order is returned when no preferred child is found.
            if (acceptableFlags != 0) {
                flags.flags = acceptableFlags
                if (flags.passes()) {
                    acceptable = child
                }
            }
            index += step
        }
        return acceptable
    }

    override fun isClassType(type: SimpleTypeMarker): Boolean {
        return TypeHelpers.isClassTypeConstructorOf(TypeHelpers.typeConstructorOf(type))
    }

    override fun isMarkedNullable(type: SimpleTypeMarker): Boolean {
        return TypeHelpers.isMarkedNullableOf(type)
    }

    fun getParameters(): List<*> {
        return value as ArrayList<*>
    }

    override fun asFlexibleType(type: TypeMarker): FlexibleType? {
        return TypeHelpers.asFlexibleTypeOf(type)
    }

    fun getProfileFor(profileId: Int): ProfileSet? {
        // The override map is checked with containsKey, so an id explicitly mapped to null returns
        // null without asking the wrapped provider. Otherwise the lookup falls through to `value`.
        val overrides = extra as HashMap<Any?, Any?>?
        if (overrides != null && overrides.containsKey(profileId)) {
            return overrides.get(profileId) as ProfileSet?
        }
        return (value as ProfilesProvider).getAll(profileId)
    }

    override fun onConfigUpdated(config: OutputConfig) {
    }

    fun getDiffClass(): Class<*> {
        return extra as Class<*>
    }

    /**
     * Completes the completer in `value` exceptionally with the encoder failure. onFinished
     * completes the same completer with null.
     */
    override fun onFailed(error: EncodeFailure) {
        (value as ResultCompleter).setException(error)
    }

    override fun projectionVariance(projection: TypeProjection): VarianceMarker {
        return TypeHelpers.projectionVarianceOf(projection)
    }

    /**
     * Only valid on the thread that built this type-26 holder; elsewhere it throws, so callers
     * must check hasValue first.
     */
    fun currentValue(): Any? {
        if (!hasValue()) {
            throw IllegalStateException("No value in this thread (hasValue should be checked before)")
        }
        return value
    }

    override fun isDenotable(constructor: ConstructorMarker): Boolean {
        return TypeHelpers.isDenotableOf(constructor)
    }

    /**
     * Compares by identity with the thread captured at construction, so this is true on exactly
     * one thread.
     */
    fun hasValue(): Boolean {
        return (extra as Thread?) === Thread.currentThread()
    }

    /**
     * Accepts two list shapes: a simple type, whose arguments are read through TypeHelpers, or an
     * ArgumentList indexed directly. Anything else throws IllegalStateException naming the list
     * and its class.
     */
    override fun argumentAt(list: ArgumentListMarker, index: Int): TypeProjection {
        val projection: TypeProjection
        if (list is SimpleTypeMarker) {
            projection = TypeHelpers.typeArgumentOf(list as TypeMarker, index)
        } else {
            if (list !is ArgumentList) {
                throw IllegalStateException("unknown type argument list type: $list, ${list::class}")
            }
            projection = list.get(index) as TypeProjection
        }
        return projection
    }

    /**
     * Empties only the SparseIntArray in `value`; the one in `extra` keeps its entries.
     */
    fun clear() {
        (value as SparseIntArray).clear()
    }

    override fun typeArgument(type: TypeMarker, index: Int): TypeProjection {
        return TypeHelpers.typeArgumentOf(type, index)
    }

    /**
     * Single-view form of findViewWithinBounds: it fills the shared BoundFlags with this view's
     * edges and tests one fixed mask.
     */
    fun isViewWithinBounds(view: View): Boolean {
        val callback = value as BoundsCallback
        val parentStart = callback.parentStart()
        val parentEnd = callback.parentEnd()
        val childStart = callback.childStart(view)
        val childEnd = callback.childEnd(view)
        val flags = extra as BoundFlags
        flags.parentStart = parentStart
        flags.parentEnd = parentEnd
        flags.childStart = childStart
        flags.childEnd = childEnd
        flags.flags = 24579
        return flags.passes()
    }

    override fun unwrap(type: TypeMarker): UnwrappedType {
        return TypeHelpers.unwrapOf(type)
    }

    /**
     * Builds a fresh checker state on each call, with this holder as the type context and the
     * shared preparator and refiner singletons.
     */
    fun newCheckerState(): CheckerState {
        val refiner = TypeRefiner.INSTANCE
        val preparator = TypePreparator.INSTANCE
        return CheckerState(true, true, this, preparator, refiner)
    }

    override fun captureFromArguments(type: SimpleTypeMarker): SimpleType? {
        return TypeHelpers.captureFromArgumentsOf(type)
    }

    // Shifts stored span positions to make room for itemCount inserted items.
    fun offsetForAddition(positionStart: Int, itemCount: Int) {
        // Nothing moves when no position array exists yet or the insertion starts at or past its
        // end.
        val positions = value as IntArray?
        if (positions != null && positionStart < positions.size) {
            val end = positionStart + itemCount
            // Grows the array so that index `end` exists; the copy below then needs room at `end`.
            ensureSize(end)
            val grown = value as IntArray
            // Shifts entries from positionStart by itemCount. The last itemCount entries fall off
            // the end and the opened gap is filled with -1. For example, start 2 and count 3 move
            // entries 2..7 of an 11-slot array to 5..10 and set 2..4 to -1.
            System.arraycopy(grown, positionStart, grown, end, grown.size - positionStart - itemCount)
            Arrays.fill(value as IntArray, positionStart, end, -1)
            val items = extra as ArrayList<*>?
            if (items != null) {
                // Span items at or after the insertion point move forward by itemCount; items
                // before it keep their position.
                for (index in items.size - 1 downTo 0) {
                    val item = (extra as ArrayList<*>)[index] as SpanItem
                    val position = item.position
                    if (position >= positionStart) {
                        item.position = position + itemCount
                    }
                }
            }
        }
    }

    override fun capturedConstructor(type: CapturedTypeMarker): CapturedTypeConstructor {
        return TypeHelpers.capturedConstructorOf(type)
    }

    // Drops stored span positions of itemCount removed items and shifts the rest back.
    fun offsetForRemoval(positionStart: Int, itemCount: Int) {
        // As with addition, nothing happens when there is no array or positionStart is past its
        // end.
        val positions = value as IntArray?
        if (positions != null && positionStart < positions.size) {
            val end = positionStart + itemCount
            ensureSize(end)
            val grown = value as IntArray
            // Pulls entries after the removed range back to positionStart, then fills the freed
            // tail slots with -1.
            System.arraycopy(grown, end, grown, positionStart, grown.size - positionStart - itemCount)
            val current = value as IntArray
            Arrays.fill(current, current.size - itemCount, current.size, -1)
            val items = extra as ArrayList<*>?
            if (items != null) {
                // Walks from the end so that removeAt does not shift unvisited items. Items inside
                // [positionStart, end) are dropped and later items move back by itemCount; for
                // example, start 2 and count 3 remove positions 2 to 4 and turn 7 into 4.
                for (index in items.size - 1 downTo 0) {
                    val item = (extra as ArrayList<*>)[index] as SpanItem
                    val position = item.position
                    if (position >= positionStart) {
                        if (position < end) {
                            (extra as ArrayList<*>).removeAt(index)
                        } else {
                            item.position = position - itemCount
                        }
                    }
                }
            }
        }
    }

    /**
     * Only simple types can be captured; any other marker gives false without calling
     * asCapturedTypeOf.
     */
    override fun isCapturedType(type: SimpleTypeMarker): Boolean {
        val simple: SimpleType? = TypeHelpers.asSimpleTypeOf(type)
        return (if (simple != null) TypeHelpers.asCapturedTypeOf(this, simple) else null) != null
    }

    /**
     * Hands the result to the callback in `value` on the executor in `extra`, never on the calling
     * thread.
     */
    fun deliver(result: FetchResult) {
        val status = result.status
        val executor = extra as RunnerExecutor
        val callback = value as com.google.firebase.messaging.h_2
        // Status 0 delivers the payload; any other status delivers the status code instead.
        if (status == 0) {
            executor.execute(CallbackRunnable(3, callback, result.payload))
        } else {
            executor.execute(com.google.android.material.datepicker.h_2(callback, status, 1))
        }
    }

    override fun typeConstructor(type: SimpleTypeMarker): TypeConstructor {
        return TypeHelpers.typeConstructorOf(type)
    }

    /**
     * Derives decode options for one load from the request and the target size. Colour space and
     * disk cache key are left null here and are filled in by later steps.
     */
    fun optionsFor(request: LoadRequest, size: TargetSize): DecodeOptions {
        val hardware = Bitmap.Config.HARDWARE
        var config = request.bitmapConfig
        // Hardware bitmaps are kept only when the request allows them and the policy in `extra`
        // accepts this size; otherwise the config falls back to ARGB_8888.
        if (config == hardware && (config == hardware && !request.allowHardware || !(extra as BitmapPolicy).allowsFor(size))) {
            config = Bitmap.Config.ARGB_8888
        }
        val width = size.width
        val undefined = Dimension.UNDEFINED
        // The request's scale applies only when both dimensions are defined. If width or height is
        // UNDEFINED, FIT is used.
        val scale: ScaleMode = if (!width.equals(undefined) && !size.height.equals(undefined)) request.scale else ScaleMode.FIT
        // RGB_565 is allowed only when the request allows it and the chosen config is not ALPHA_8.
        val allowRgb565: Boolean = if (request.allowRgb565) {
            config != Bitmap.Config.ALPHA_8
        } else {
            false
        }
        val allowInexactSize = RequestChecks.allowInexactSize(request)
        return DecodeOptions(request.context, config, null, size, scale, allowInexactSize, allowRgb565, request.premultiplied, null,
            request.headers, request.tags, request.parameters, request.memoryPolicy, request.diskPolicy, request.networkPolicy)
    }

    override fun capturedProjection(constructor: CapturedProjection): TypeProjection {
        return TypeHelpers.capturedProjectionOf(constructor)
    }

    /**
     * Loads one constraint set from the parser's current position into a new group and stores it
     * in the SparseArray in `extra` under the id attribute of the set's tag. If the tag has no id
     * attribute, nothing is stored.
     */
    fun loadConstraintSet(context: Context, parser: XmlResourceParser) {
        val group = ConstraintGroup()
        val attributeCount = parser.attributeCount
        var index = 0
        while (index < attributeCount) {
            // Skips every attribute except the one named "id".
            if ("id" != parser.getAttributeName(index)) {
                index++
                continue
            }
            val attributeValue = parser.getAttributeValue(index)
            var identifier: Int
            // An id containing "/" is resolved as a resource name from the text after the first
            // slash.
            if (attributeValue.contains("/")) {
                val name = attributeValue.substring(attributeValue.indexOf('/') + 1)
                identifier = context.resources.getIdentifier(name, "id", context.packageName)
            } else {
                identifier = -1
            }
            // Without a slash the value after its first character is parsed as an integer; this
            // parse is outside the try, so non-numeric text throws NumberFormatException. A
            // one-character value only logs an error and keeps -1.
            if (identifier == -1) {
                if (attributeValue.length > 1) {
                    identifier = Integer.parseInt(attributeValue.substring(1))
                } else {
                    Log.e("ConstraintLayoutStates", "error in parsing id")
                }
            }
            // XML and IO failures are printed and swallowed, so a partly read group is still
            // stored.
            try {
                var eventType = parser.eventType
                var entry: ConstraintEntry? = null
                // Uses the XmlPullParser event codes: 1 is END_DOCUMENT, 2 is START_TAG, 3 is
                // END_TAG and 0 is START_DOCUMENT. The loop stops at the end of the document or at
                // the end tag of ConstraintSet.
                while (eventType != 1) {
                    if (eventType != 0) {
                        if (eventType != 2) {
                            if (eventType == 3) {
                                val name = parser.name
                                if ("ConstraintSet" == name) {
                                    break
                                }
                                if (name.equals("Constraint", ignoreCase = true)) {
                                    // An end tag named Constraint, in any case, commits the entry
                                    // under its view id and clears it, so the next child section
                                    // needs a new entry.
                                    group.constraints.put(entry!!.viewId, entry)
                                    entry = null
                                }
                            }
                        } else {
                            // Maps tag names to local section numbers. Constraint, Guideline and
                            // Barrier start a new entry; the other sections fill the current one.
                            val section = when (parser.name) {
                                "Layout" -> 5
                                "Motion" -> 6
                                "PropertySet" -> 3
                                "Transform" -> 4
                                "Guideline" -> 1
                                "Barrier" -> 2
                                "CustomAttribute" -> 7
                                "Constraint" -> 0
                                else -> -1
                            }
                            when (section) {
                                0 -> entry = ConstraintGroup.fromAttributes(context, Xml.asAttributeSet(parser))
                                1 -> {
                                    entry = ConstraintGroup.fromAttributes(context, Xml.asAttributeSet(parser))
                                    entry.layout.isGuideline = true
                                }
                                2 -> {
                                    entry = ConstraintGroup.fromAttributes(context, Xml.asAttributeSet(parser))
                                    entry.layout.helperType = 1
                                }
                                3 -> {
                                    // A property section outside an open entry throws
                                    // RuntimeException with the parser's line number.
                                    if (entry == null) {
                                        throw RuntimeException("XML parser error must be within a Constraint " + parser.lineNumber)
                                    }
                                    entry.propertySet.load(context, Xml.asAttributeSet(parser))
                                }
                                4 -> {
                                    if (entry == null) {
                                        throw RuntimeException("XML parser error must be within a Constraint " + parser.lineNumber)
                                    }
                                    entry.transform.load(context, Xml.asAttributeSet(parser))
                                }
                                5 -> {
                                    if (entry == null) {
                                        throw RuntimeException("XML parser error must be within a Constraint " + parser.lineNumber)
                                    }
                                    entry.layout.load(context, Xml.asAttributeSet(parser))
                                }
                                6 -> {
                                    if (entry == null) {
                                        throw RuntimeException("XML parser error must be within a Constraint " + parser.lineNumber)
                                    }
                                    entry.motion.load(context, Xml.asAttributeSet(parser))
                                }
                                7 -> {
                                    if (entry == null) {
                                        throw RuntimeException("XML parser error must be within a Constraint " + parser.lineNumber)
                                    }
                                    CustomAttributes.parse(context, parser, entry.customAttributes)
                                }
                                else -> {
                                }
                            }
                        }
                    } else {
                        parser.name
                    }
                    eventType = parser.next()
                }
            } catch (e: XmlPullParserException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            }
            (extra as SparseArray<Any?>).put(identifier, group)
            // Only the first "id" attribute is processed; the loop ends after one group is stored.
            break
        }
    }

    /**
     * A flexible type gives its upper bound. Any other marker must be a simple type and is
     * returned as is, and a marker that is neither throws a NullPointerException at the !!.
     */
    override fun upperBoundIfFlexible(type: TypeMarker): SimpleType {
        val flexible: FlexibleType? = TypeHelpers.asFlexibleTypeOf(type)
        if (flexible != null) {
            val upper: SimpleType? = TypeHelpers.upperBoundOf(flexible)
            if (upper != null) {
                return upper
            }
        }
        val simple: SimpleType? = TypeHelpers.asSimpleTypeOf(type)
        return simple!!
    }

    /**
     * Removes one phase of layout info for a holder and returns it. The flag 4 returns preInfo and
     * 8 returns postInfo, and both are valid only if that bit is set on the record; a holder with
     * no record, or without the bit, gives null.
     */
    fun pop(holder: ItemHolder, flag: Int): ItemInfo? {
        val records = value as SimpleMap
        val index = records.indexOfKey(holder)
        if (index < 0) {
            return null
        }
        val record = records.valueAt(index) as InfoRecord?
        if (record != null) {
            val flags = record.flags
            // The bit is cleared before returning, so a second pop with the same flag gives null.
            if ((flags and flag) != 0) {
                record.flags = flags and flag.inv()
                val remaining = record.flags
                val info: ItemInfo?
                if (flag == 4) {
                    info = record.preInfo
                } else {
                    if (flag != 8) {
                        throw IllegalArgumentException("Must provide flag PRE or POST")
                    }
                    info = record.postInfo
                }
                // The record leaves the map and goes back to the pool once neither bit 4 nor bit 8
                // remains. For example, flags 12 popped with 4 leave 8 and keep the record;
                // popping 8 then frees it.
                if ((remaining and 0xc) == 0) {
                    records.removeAt(index)
                    record.flags = 0
                    record.preInfo = null
                    record.postInfo = null
                    InfoRecord.POOL.release(record)
                }
                return info
            }
        }
        return null
    }

    override fun isNullable(type: SimpleTypeMarker): Boolean {
        return TypeHelpers.isNullableOf(type)
    }

    /**
     * Clears only bit 1 of an existing record; a holder with no record is ignored. pop frees
     * records on bits 4 and 8 alone, so this bit does not keep a record alive.
     */
    fun removeFromDisappeared(holder: ItemHolder) {
        val record = (value as SimpleMap).get(holder) as InfoRecord? ?: return
        record.flags = record.flags and 1.inv()
    }

    /**
     * A non-flexible type has the same lower and upper bound and gives false. A flexible type
     * whose lower bound is non-null and whose upper bound is nullable gives true.
     */
    override fun hasFlexibleNullability(type: UnwrappedType): Boolean {
        return TypeHelpers.isNullableOf(lowerBoundIfFlexible(type)) != TypeHelpers.isNullableOf(upperBoundIfFlexible(type))
    }

    /**
     * Drops the holder from both bookkeeping structures: the id-keyed list in `extra` and the
     * record map in `value`.
     */
    fun removeViewHolder(holder: ItemHolder) {
        val holders = extra as LongSparseList
        var index = holders.size() - 1
        while (index >= 0) {
            // Matches by identity, scanning from the end, and stops after the first match.
            if (holder !== holders.valueAt(index)) {
                index--
                continue
            }
            val values: Array<Any?> = holders.values
            val current = values[index]
            val deleted = Sentinels.DELETED
            // The slot is marked DELETED and the list flagged for garbage collection rather than
            // compacted now, and an already deleted slot is left alone.
            if (current !== deleted) {
                values[index] = deleted
                holders.garbage = true
            }
            break
        }
        // The record is cleared before it goes back to the pool, so a later obtain never sees this
        // holder's info.
        val record = (value as SimpleMap).remove(holder) as InfoRecord?
        if (record != null) {
            record.flags = 0
            record.preInfo = null
            record.postInfo = null
            InfoRecord.POOL.release(record)
        }
    }

    override fun captureStatus(type: CapturedTypeMarker): CaptureStatus {
        return TypeHelpers.captureStatusOf(type)
    }

    /**
     * Builder setter for the events list that buildEvents requires; null is accepted here but
     * fails at build time.
     */
    fun setEvents(events: ArrayList<*>?) {
        value = events
    }

    /**
     * An empty list throws and a single type is returned unchanged. With two or more types, each
     * simple type contributes itself as its lower bound, and each flexible type contributes its
     * lower bound and marks the result flexible.
     */
    override fun intersect(types: ArrayList<*>): UnwrappedType {
        val size = types.size
        if (size == 0) {
            throw IllegalStateException("Expected some types")
        }
        val result: UnwrappedType
        if (size != 1) {
            val lowerBounds = ArrayList<SimpleType>(types.size)
            var hasError = false
            var hasFlexible = false
            for (item in types) {
                val candidate = item as UnwrappedType
                // Any error type in the list makes the result an error type of kind
                // INTERSECTION_OF_ERROR_TYPES, described by the list's text, without intersecting
                // anything.
                hasError = hasError || TypeChecks.isError(candidate)
                val lower: SimpleType
                if (candidate is SimpleType) {
                    lower = candidate
                } else {
                    // Only simple and flexible types are expected; any other unwrapped type throws
                    // UnmatchedBranchException.
                    if (candidate !is FlexibleType) {
                        throw UnmatchedBranchException(0)
                    }
                    TypeChecks.checkFlexible(candidate)
                    lower = candidate.lowerBound
                    hasFlexible = true
                }
                lowerBounds.add(lower)
            }
            if (hasError) {
                result = ErrorTypes.create(ErrorKind.INTERSECTION_OF_ERROR_TYPES, types.toString())
            } else {
                val intersector = Intersector.INSTANCE
                // With a flexible member the result is flexible between the intersection of the
                // lower bounds and that of the upper bounds. For example, [A, B..B?] gives lower
                // bounds [A, B] and upper bounds [A, B?].
                if (!hasFlexible) {
                    result = intersector.intersect(lowerBounds)
                } else {
                    val upperBounds = ArrayList<SimpleType>(types.size)
                    for (item in types) {
                        upperBounds.add(Checks.upperBoundIfFlexibleOf(item as UnwrappedType))
                    }
                    result = TypeFactory.flexibleType(intersector.intersect(lowerBounds), intersector.intersect(upperBounds))
                }
            }
        } else {
            result = types.single() as UnwrappedType
        }
        return result
    }

    /**
     * Builder setter for the optional byte payload passed to EventBatch.
     */
    fun setBytes(bytes: ByteArray?) {
        extra = bytes
    }

    /**
     * ProfilesProvider entry point: goes through the type-19 override map before the wrapped
     * provider.
     */
    override fun getAll(profileId: Int): ProfileSet? {
        return getProfileFor(profileId)
    }

    /**
     * Builder setter for the required files list; null is rejected here with a
     * NullPointerException.
     */
    fun setFiles(files: List<*>?) {
        if (files == null) {
            throw NullPointerException("Null files")
        }
        value = files
    }

    override fun asTypeArgument(type: TypeMarker): TypeArgumentImpl {
        return TypeHelpers.asTypeArgumentOf(type)
    }

    fun setName(name: String?) {
        extra = name
    }

    override fun isCommonFinalClassConstructor(constructor: ConstructorMarker): Boolean {
        return TypeHelpers.isCommonFinalClassConstructorOf(constructor)
    }

    /**
     * Stores the padding in the card's v rectangle and passes each side plus the matching side of
     * i to CardView.a. For example, left 4 with i.left 2 passes 6.
     */
    fun setCardPadding(left: Int, top: Int, right: Int, bottom: Int) {
        val cardView = extra as CardView
        cardView.v.set(left, top, right, bottom)
        val insets: Rect = cardView.i
        CardView.a(cardView, left + insets.left, top + insets.top, right + insets.right, bottom + insets.bottom)
    }

    override fun originalType(type: DefinitelyNotNullType): SimpleType {
        return TypeHelpers.originalTypeOf(type)
    }

    /**
     * Adjusts decode options just before a load and returns a new object only when something
     * changed; otherwise the same instance comes back.
     */
    fun resolveOptions(options: DecodeOptions): DecodeOptions {
        var config = options.bitmapConfig
        var networkPolicy = options.networkPolicy
        val hardware = Bitmap.Config.HARDWARE
        var downgraded = false
        var changed = true
        // A hardware config that the policy in `extra` no longer allows is downgraded to
        // ARGB_8888.
        if (config == hardware && !(extra as BitmapPolicy).allows()) {
            config = Bitmap.Config.ARGB_8888
            downgraded = true
        }
        // Connectivity is checked only when network reads are enabled; otherwise only the config
        // downgrade can cause a copy.
        if (options.networkPolicy.readEnabled) {
            val watcher = value as SystemWatcher
            // Registration and the online read happen under the watcher's lock, so the state is
            // read after the watcher is registered.
            val online: Boolean = synchronized(watcher) {
                watcher.ensureRegistered()
                watcher.isOnline
            }
            // Offline disables the network policy and always forces a copy. Online leaves the
            // policy as is and copies only if the config was downgraded.
            if (!online) {
                networkPolicy = CacheMode.DISABLED
            } else {
                changed = downgraded
            }
        } else {
            changed = downgraded
        }
        if (changed) {
            return DecodeOptions(options.context, config, options.colorSpace, options.size, options.scale, options.allowInexactSize,
                options.allowRgb565, options.premultiplied, options.diskCacheKey, options.headers, options.tags, options.parameters,
                options.memoryPolicy, options.diskPolicy, networkPolicy)
        }
        return options
    }

    override fun isStarProjection(projection: TypeProjection): Boolean {
        return TypeHelpers.isStarProjectionOf(projection)
    }

    override fun upperBound(type: FlexibleType): SimpleType {
        return TypeHelpers.upperBoundOf(type)
    }

    override fun inspect(type: SimpleTypeMarker) {
        TypeHelpers.inspectOf(type)
    }

    override fun asArgumentList(type: SimpleTypeMarker): ArgumentListMarker {
        return TypeHelpers.asArgumentListOf(type)
    }

    /**
     * Out-of-range indexes, including negatives, give null instead of throwing.
     */
    override fun argumentOrNull(type: SimpleTypeMarker, index: Int): TypeProjection? {
        if (index >= 0 && index < TypeHelpers.argumentsCountOf(type)) {
            return TypeHelpers.typeArgumentOf(type, index)
        }
        return null
    }

    override fun argumentsCount(type: TypeMarker): Int {
        return TypeHelpers.argumentsCountOf(type)
    }

    override fun asCapturedType(type: SimpleTypeMarker): CapturedTypeMarker? {
        return TypeHelpers.asCapturedTypeOf(this, type)
    }

    override fun lowerBound(type: FlexibleType): SimpleType {
        return TypeHelpers.lowerBoundOf(type)
    }

    /**
     * Handles encoded video before the muxer has started. It caches at most one keyframe and
     * starts the muxer once a keyframe is here and audio is either off or has samples queued.
     */
    override fun onData(buffer: EncodedChunk) {
        val recorder = extra as VideoRecorder
        // While stopping, every chunk is closed and dropped.
        if (!recorder.stopping) {
            val previous = recorder.cachedKeyframe
            val replaced: Boolean
            // Any previously cached keyframe is closed first, so the newest data always replaces
            // it.
            if (previous != null) {
                previous.close()
                recorder.cachedKeyframe = null
                replaced = true
            } else {
                replaced = false
            }
            // Bit 1 of the buffer flags is the codec's key-frame flag; only keyframes can start
            // the muxer.
            if ((buffer.info.flags and 1) != 0) {
                recorder.cachedKeyframe = buffer
                val audioEnabled = recorder.isAudioEnabled()
                val audioQueue = recorder.audioQueue
                // With audio on and no audio yet queued, the keyframe stays cached and the method
                // waits for a later call.
                if (audioEnabled && audioQueue.isEmpty()) {
                    if (replaced) {
                        Logger.debug("Recorder", "Replaced cached video keyframe with newer keyframe.")
                    } else {
                        Logger.debug("Recorder", "Cached video keyframe while we wait for first audio sample before starting muxer.")
                    }
                } else {
                    Logger.debug("Recorder", "Received video keyframe. Starting muxer...")
                    if (recorder.isAudioEnabled() && audioQueue.isEmpty()) {
                        throw AssertionError("Audio is enabled but no audio sample is ready. Cannot start media muxer.")
                    }
                    val keyframe = recorder.cachedKeyframe
                        ?: throw AssertionError("Media muxer cannot be started without an encoded video frame.")
                    // Tracks whether muxer creation failed, so track setup and writes are skipped
                    // after an IOException.
                    var muxerFailed = false
                    try {
                        recorder.cachedKeyframe = null
                        val startUs = keyframe.info.presentationTimeUs
                        val pending = ArrayList<EncodedChunk>()
                        // Drains the whole audio queue but keeps only samples at or after the
                        // keyframe's timestamp, so the file starts with video.
                        while (!audioQueue.isEmpty()) {
                            val chunk = audioQueue.dequeue() as EncodedChunk
                            if (chunk.info.presentationTimeUs >= startUs) {
                                pending.add(chunk)
                            }
                        }
                        // The keyframe and kept audio chunks are retained before any write.
                        keyframe.retain()
                        for (chunk in pending) {
                            chunk.retain()
                        }
                        var muxer: MediaMuxer? = null
                        try {
                            if ((VideoRecorder.resolveOutput(recorder.outputOptions) as MuxerSettings).format == -1) {
                                val audioSettings = recorder.audioSettings
                                val outputFormat = VideoRecorder.DEFAULT_SPEC.outputFormat
                                if (audioSettings != null) {
                                    val channels = audioSettings.channels
                                }
                            }
                            muxer = recorder.currentSession.createMuxer(recorder.outputOptions)
                        } catch (e: IOException) {
                            // A failure to create the muxer is reported to the recorder instead of
                            // being thrown.
                            recorder.handleMuxerError(e)
                            muxerFailed = true
                        }
                        // The muxer gets the video track, and the audio track when audio is on,
                        // is started, and then writes the keyframe and the kept audio first.
                        if (!muxerFailed) {
                            val started = muxer!!
                            recorder.videoTrackIndex = started.addTrack(recorder.videoEncoder.outputFormat)
                            if (recorder.isAudioEnabled()) {
                                recorder.audioTrackIndex = started.addTrack(recorder.audioEncoder.outputFormat)
                            }
                            started.start()
                            recorder.muxer = started
                            recorder.writeVideoData(keyframe)
                            for (chunk in pending) {
                                recorder.writeAudioData(chunk)
                            }
                        }
                    } catch (e: Throwable) {
                        // On any failure the keyframe is closed before rethrowing, and a close
                        // error is attached as suppressed so the first error is kept.
                        try {
                            keyframe.close()
                        } catch (closeError: Throwable) {
                            e.addSuppressed(closeError)
                        }
                        throw e
                    }
                    // The keyframe is closed after a normal start too, including after a failed
                    // muxer creation.
                    keyframe.close()
                }
            } else {
                // Non-keyframe data cannot start the muxer. Any cached keyframe was already closed
                // above, RecorderTask(encoder, 4) is posted to the video encoder's executor, and
                // the chunk is closed.
                if (replaced) {
                    Logger.debug("Recorder", "Dropped cached keyframe since we have new video data and have not yet received audio data.")
                }
                Logger.debug("Recorder", "Dropped video data since muxer has not yet started and data is not a keyframe.")
                val encoder = recorder.videoEncoder
                encoder.executor.execute(RecorderTask(encoder, 4))
                buffer.close()
            }
        } else {
            Logger.debug("Recorder", "Drop video data since recording is stopping.")
            buffer.close()
        }
    }

    override fun asSimpleType(type: TypeMarker): SimpleType? {
        return TypeHelpers.asSimpleTypeOf(type)
    }

    /**
     * Mirrors argumentAt: simple types count their arguments through TypeHelpers, ArgumentList
     * reports its size, and anything else throws.
     */
    override fun argumentListSize(list: ArgumentListMarker): Int {
        val count: Int
        if (list is SimpleTypeMarker) {
            count = TypeHelpers.argumentsCountOf(list as TypeMarker)
        } else {
            if (list !is ArgumentList) {
                throw IllegalStateException("unknown type argument list type: $list, ${list::class}")
            }
            count = list.size
        }
        return count
    }

    /**
     * Type 18 compares as a pair against another type-18 holder. It is equal when both the first
     * and second elements are equal, with null matching only null. Other types keep identity
     * equality.
     */
    override fun equals(other: Any?): Boolean {
        when (type) {
            18 -> {
                var result = false
                if (other is TaggedHolder && other.type == 18) {
                    val otherFirst = other.value
                    val ownFirst = value
                    if (otherFirst === ownFirst || otherFirst != null && otherFirst == ownFirst) {
                        val ownSecond = extra
                        val otherSecond = other.extra
                        if (otherSecond === ownSecond || otherSecond != null && otherSecond == ownSecond) {
                            result = true
                        }
                    }
                }
                return result
            }
            else -> return super.equals(other)
        }
    }

    override fun parameter(constructor: ConstructorMarker, index: Int): TypeParam {
        return TypeHelpers.parameterOf(constructor, index)
    }

    override fun isIntegerLiteralTypeConstructor(constructor: ConstructorMarker): Boolean {
        return TypeHelpers.isIntegerLiteralTypeConstructorOf(constructor)
    }

    /**
     * True only for a flexible type whose two bounds have different constructors; a simple type
     * compares with itself and gives false.
     */
    override fun isFlexibleWithDifferentConstructors(type: TypeMarker): Boolean {
        return TypeHelpers.typeConstructorOf(lowerBoundIfFlexible(type)) != TypeHelpers.typeConstructorOf(upperBoundIfFlexible(type))
    }

    /**
     * Reads `length` bytes into the buffer in `value` at the offset held in extra[0], then
     * advances that offset. For example, offset 0 and length 100 leave 100 for the next read.
     */
    override fun readChunk(source: InputSource, length: Int) {
        val offset = extra as IntArray
        try {
            source.read(value as ByteArray, offset[0], length)
            offset[0] += length
        } finally {
            // The source is closed even when the read throws, and in that case the offset is not
            // advanced.
            source.close()
        }
    }

    /**
     * Unwraps a definitely-not-null type to its original type; every other type is returned
     * unchanged.
     */
    override fun originalIfDefinitelyNotNull(type: SimpleTypeMarker): SimpleTypeMarker {
        val notNull: DefinitelyNotNullType? = TypeHelpers.asDefinitelyNotNullOf(type)
        if (notNull != null) {
            val original: SimpleType? = TypeHelpers.originalTypeOf(notNull)
            if (original != null) {
                return original
            }
        }
        return type
    }

    override fun lowerType(type: CapturedTypeMarker): UnwrappedType? {
        return TypeHelpers.lowerTypeOf(type)
    }

    /**
     * Pair hash for type 18, matching equals: the element hashes XORed, with null counting as 0,
     * so (a, null) hashes as a.hashCode(). Other types keep identity hashing.
     */
    override fun hashCode(): Int {
        when (type) {
            18 -> {
                val first = value
                val firstHash = if (first == null) 0 else first.hashCode()
                val second = extra
                return firstHash xor (if (second != null) second.hashCode() else 0)
            }
            else -> return super.hashCode()
        }
    }

    override fun parametersCount(constructor: ConstructorMarker): Int {
        return TypeHelpers.parametersCountOf(constructor)
    }

    override fun isNothingConstructor(constructor: ConstructorMarker): Boolean {
        return TypeHelpers.isNothingConstructorOf(constructor)
    }

    /**
     * Forwards the bundle and error, together with the request held in `extra`, to the q method of
     * the handler held in `value`.
     */
    override fun j(bundle: Bundle?, error: com.facebook.n_2?) {
        val handler: com.facebook.login.y_2 = value as com.facebook.login.A_2
        val request = extra as com.facebook.login.p_2
        handler.q(request, bundle, error)
    }

    /**
     * Both arguments must be TypeConstructor, otherwise require throws IllegalArgumentException.
     */
    override fun areEqualConstructors(c1: ConstructorMarker, c2: ConstructorMarker): Boolean {
        require(c1 is TypeConstructor)
        require(c2 is TypeConstructor)
        if (!TypeHelpers.areEqualConstructorsOf(c1, c2)) {
            if (!(extra as EqualityAxioms).areEqual(c1, c2)) {
                // Last resort after the structural check and the axioms: the optional map in
                // `value` makes two constructors equal when either maps to the other. For example,
                // {T to U} makes (T, U) and (U, T) equal.
                val substitutions = value as HashMap<Any?, Any?>?
                if (substitutions != null) {
                    val firstMatch = substitutions.get(c1) as TypeConstructor?
                    val secondMatch = substitutions.get(c2) as TypeConstructor?
                    if (firstMatch != null && firstMatch == c2 || secondMatch != null && secondMatch == c1) {
                        return true
                    }
                }
                return false
            }
        }
        return true
    }

    /**
     * Only flexible types are inspected; any other marker is ignored.
     */
    override fun inspectFlexible(type: TypeMarker) {
        val flexible: FlexibleType? = TypeHelpers.asFlexibleTypeOf(type)
        if (flexible != null) {
            TypeHelpers.inspectFlexibleOf(flexible)
        }
    }

    override fun variance(parameter: TypeParam): VarianceMarker {
        return TypeHelpers.varianceOf(parameter)
    }

    override fun possibleIntegerTypes(type: SimpleTypeMarker): Collection<*> {
        return TypeHelpers.possibleIntegerTypesOf(this, type)
    }

    override fun supertypes(constructor: ConstructorMarker): Collection<*> {
        return TypeHelpers.supertypesOf(constructor)
    }

    /**
     * A flexible type gives its lower bound; any other marker must be simple, otherwise the !!
     * throws.
     */
    override fun lowerBoundIfFlexible(type: TypeMarker): SimpleType {
        val flexible: FlexibleType? = TypeHelpers.asFlexibleTypeOf(type)
        if (flexible != null) {
            val lower: SimpleType? = TypeHelpers.lowerBoundOf(flexible)
            if (lower != null) {
                return lower
            }
        }
        val simple: SimpleType? = TypeHelpers.asSimpleTypeOf(type)
        return simple!!
    }

    override fun asDefinitelyNotNull(type: SimpleTypeMarker): DefinitelyNotNullType? {
        return TypeHelpers.asDefinitelyNotNullOf(type)
    }

    /**
     * True when either the override map or the wrapped provider has a non-null set for the id.
     */
    override fun hasProfile(profileId: Int): Boolean {
        return getProfileFor(profileId) != null
    }

    override fun withNullability(type: SimpleTypeMarker, nullable: Boolean): SimpleType {
        return TypeHelpers.withNullabilityOf(type, nullable)
    }

    override fun hasRecursiveBounds(parameter: TypeParam, constructor: ConstructorMarker?): Boolean {
        return TypeHelpers.hasRecursiveBoundsOf(parameter, constructor)
    }

    /**
     * Matches by concrete class: only CapturedType instances count, whatever other markers
     * implement CapturedTypeMarker.
     */
    override fun isOldCapturedType(receiver: CapturedTypeMarker): Boolean {
        return receiver is CapturedType
    }

    /**
     * Failure side of the future callbacks, dispatched on `type`. Tags without a branch throw
     * IllegalStateException wrapping the error.
     */
    override fun onFailure(error: Throwable) {
        when (this.type) {
            // Type 1 logs the failed downstream surface. A cancellation with 2 targets is logged
            // at debug level; every other case is a warning.
            1 -> {
                val targets = (value as OutConfig).targets
                if (targets == 2 && error is CancellationException) {
                    Logger.debug("DualSurfaceProcessorNode", "Downstream VideoCapture failed to provide Surface.")
                } else {
                    Logger.warnWithCause("DualSurfaceProcessorNode",
                        "Downstream node failed to provide Surface. Target: " + CameraExecutors.describeTargets(targets), error)
                }
            }
            // Type 6 fails the completer in `value` with the same error.
            6 -> {
                (value as ResultCompleter).setException(error)
            }
            9 -> Logger.debug("Recorder", "Error in ReadyToReleaseFuture: $error")
            // Type 11 retries encoder setup while attempts are below maxAttempts. For example,
            // with a maximum of 3, the first three failures schedule retries and the fourth moves
            // the recorder to ERROR.
            11 -> {
                Logger.warnWithCause("Recorder", "VideoEncoder Setup error: $error", error)
                val retry = extra as SetupRetry
                var attempts = retry.attempts
                if (attempts < retry.maxAttempts) {
                    attempts++
                    retry.attempts = attempts
                    val task = CallbackTask(this, 20)
                    val executor = retry.recorder.sequentialExecutor
                    val delay = VideoRecorder.RETRY_DELAY_MS
                    val unit = TimeUnit.MILLISECONDS
                    // The retry runs after RETRY_DELAY_MS on the scheduled executor and is wrapped
                    // so that CallbackTask(this, 20) executes on the recorder's sequential
                    // executor.
                    retry.retryFuture = CameraExecutors.scheduledExecutor().schedule(SurfaceTask(24, executor, task), delay, unit)
                } else {
                    // State changes happen under the recorder lock. Ordinals 0 to 2 clear the
                    // stream id and enter ERROR, ordinals 3 to 7 raise an AssertionError, and any
                    // other state is left alone.
                    val recorder = retry.recorder
                    synchronized(recorder.lock) {
                        when (recorder.state.ordinal) {
                            0, 1, 2 -> {
                                recorder.updateStreamId(-1)
                                recorder.setState(RecorderState.ERROR)
                            }
                            3, 4, 5, 6, 7 -> throw AssertionError("Encountered encoder setup error while in unexpected state "
                                    + recorder.state + ": " + error)
                            else -> {
                            }
                        }
                    }
                }
            }
            // Type 16 removes the chunk from the encoder's pending set first, then reports code 1
            // for a MediaCodec.CodecException and code 0 for any other error.
            16 -> {
                val callback = extra as BufferCallback
                callback.encoder.pendingData.remove(value as EncodedChunk)
                val encoder = callback.encoder
                if (error is MediaCodec.CodecException) {
                    encoder.reportError(1, error.message, error)
                } else {
                    encoder.reportError(0, error.message, error)
                }
            }
            else -> throw IllegalStateException("SurfaceReleaseFuture did not complete nicely.", error)
        }
    }

    /**
     * Success side of the future callbacks, dispatched on `type`; tags without a branch are
     * treated as a surface request result.
     */
    override fun onSuccess(result: Any?) {
        when (this.type) {
            // Type 1 forwards the packet to the sink that the holder in `extra` targets.
            1 -> {
                val packet = result as OutputPacket
                ((extra as Holder).target as OutputSink).accept(packet)
            }
            // Type 6 ignores the result and completes the completer with the SurfaceResult stored
            // in `extra`.
            6 -> {
                (value as ResultCompleter).set(extra as SurfaceResult)
            }
            // Type 9 runs when the old encoder can be released. The release future in the recorder
            // is cancelled, and the encoder is released only if it is still the recorder's current
            // one.
            9 -> {
                val encoder = result as Encoder?
                Logger.debug("Recorder", "VideoEncoder can be released: $encoder")
                if (encoder != null) {
                    val recorder = extra as VideoRecorder
                    val releaseFuture = recorder.releaseFuture
                    if (releaseFuture != null && releaseFuture.cancel(false)) {
                        val current = recorder.videoEncoder
                        if (current != null && current === encoder) {
                            VideoRecorder.releaseEncoder(current)
                        }
                    }
                    // Records the session this holder was built for as the last session, then
                    // clears the surface and lets the recorder update.
                    recorder.lastSession = value as EncoderSession
                    recorder.updateSurface(null)
                    recorder.update()
                }
            }
            // Type 11 runs when the encoder is created. The checks require that the session is
            // still current and that no video encoder is installed yet.
            11 -> {
                val encoder = result as Encoder?
                Logger.debug("Recorder", "VideoEncoder is created. $encoder")
                if (encoder != null) {
                    val currentSession = (extra as SetupRetry).recorder.currentSession
                    val expectedSession = value as EncoderSession
                    var restartNeeded = false
                    var surface: Surface? = null
                    Checks.checkState(null, currentSession === expectedSession)
                    Checks.checkState(null, (extra as SetupRetry).recorder.videoEncoder == null)
                    val recorder = (extra as SetupRetry).recorder
                    val session = value as EncoderSession
                    val created = session.encoder as EncoderImpl
                    recorder.videoEncoder = created
                    (created.capabilities as VideoCapabilities).bitrateRange()
                    val format = recorder.videoEncoder.mediaFormat
                    if (format.containsKey("bitrate")) {
                        format.getInteger("bitrate")
                    }
                    // A surface is taken from the session only when its status is 4; otherwise
                    // null is installed.
                    if (session.status == 4) {
                        surface = session.surface
                    }
                    recorder.activeSurface = surface
                    recorder.updateSurface(surface)
                    val executor = recorder.sequentialExecutor
                    val hook = RecorderHook(recorder)
                    session.callbackExecutor = executor
                    session.surfaceListener = hook
                    // When the session becomes ready, a type-9 holder is called on the sequential
                    // executor to release this encoder.
                    val ready = FutureUtils.wrap(session.readyFuture as ListenableResult)
                    // Argument order matters: the constructor stores `recorder` in `extra` and
                    // `session` in `value`, as the type-9 branch expects.
                    val releaseCallback = TaggedHolder(9, recorder, session)
                    ready.addListener(CallbackRunner(0, ready, releaseCallback), executor)
                    val configured = (extra as SetupRetry).recorder
                    var resume = false
                    // The recorder state is updated under the recorder lock; `resume` and
                    // `restartNeeded` carry the decision out of the lock.
                    synchronized(configured.lock) {
                        val ordinal = configured.state.ordinal
                        when (ordinal) {
                            // State ordinal 0 moves to IDLING with no restart.
                            0 -> configured.setState(RecorderState.IDLING)
                            1, 2 -> {
                                resume = ordinal == 2
                                // Ordinals 1 and 2 restore the saved state only when
                                // audioStateCode is 3 and the current state is pending; any other
                                // audio state code ends in an AssertionError.
                                if (configured.audioStateCode == 3) {
                                    if (!VideoRecorder.PENDING_STATES.contains(configured.state)) {
                                        throw AssertionError("Cannot restore non-pending state when in state " + configured.state)
                                    }
                                    configured.setState(configured.restoreState)
                                } else {
                                    val state = configured.state
                                    if (state != RecorderState.PENDING_PAUSED && state != RecorderState.PENDING_RECORDING) {
                                        throw AssertionError("makePendingRecordingActiveLocked() can only be called from a pending state.")
                                    }
                                    throw AssertionError("Pending recording should exist when in a PENDING state.")
                                }
                            }
                            3, 7 -> throw AssertionError("Incorrectly invoke onConfigured() in state " + configured.state)
                            4, 5 -> {
                                resume = ordinal == 5
                                Checks.checkState("Unexpectedly invoke onConfigured() when there's a non-persistent in-progress recording", false)
                                restartNeeded = true
                            }
                            // Ordinal 6 is accepted only while the recorder waits for a new
                            // surface; ordinal 8 only logs a warning.
                            6 -> if (!configured.awaitingSurface) {
                                throw AssertionError("Unexpectedly invoke onConfigured() in a STOPPING state when it's not waiting for a new surface.")
                            }
                            8 -> Logger.warn("Recorder", "onConfigured() was invoked when the Recorder had encountered error")
                            else -> {
                            }
                        }
                    }
                    // Before restarting, pending futures that have not completed are cancelled
                    // together and the list is reset to one new future.
                    if (restartNeeded) {
                        val pending = configured.pendingFutures
                        if (!pending.isEmpty()) {
                            val previous = FutureUtils.allAsList(pending)
                            if (!previous.isDone) {
                                previous.cancel(true)
                            }
                            pending.clear()
                        }
                        pending.add(android.support.v4.media.session.a_2.o(RecorderHook(configured)))
                        val all = FutureUtils.allAsList(pending)
                        val callback = DispatchCallback(configured, 26)
                        val mainExecutor = CameraExecutors.mainExecutor()
                        // When every pending future completes, DispatchCallback(configured, 26)
                        // runs on the main executor.
                        all.addListener(CallbackRunner(0, all, callback), mainExecutor)
                        val videoEncoder = configured.videoEncoder
                        // The encoder is started with the current clock time on its own executor
                        // and paused afterwards if the recorder was paused.
                        val now = Clock.nowUs()
                        val startTask = EncoderRunnable(videoEncoder, now, 1)
                        videoEncoder.executor.execute(startTask)
                        if (resume) {
                            configured.videoEncoder.pause()
                        }
                    }
                }
            }
            // Type 16 removes the delivered chunk from the encoder's pending set.
            16 -> {
                (extra as BufferCallback).encoder.pendingData.remove(value as EncodedChunk)
            }
            else -> {
                // A result code of 3 fails the check. Otherwise the SurfaceTexture in `value` is
                // released here instead of by its owner.
                Checks.checkState("Unexpected result from SurfaceRequest. Surface was provided twice.", (result as ProvideResult).code != 3)
                Logger.debug("TextureViewImpl", "SurfaceTexture about to manually be destroyed")
                (value as SurfaceTexture).release()
                val host = (extra as TextureCallback).owner
                // The owner's release future is cleared after the texture is released.
                if (host.releaseFuture != null) {
                    host.releaseFuture = null
                }
            }
        }
    }

    /**
     * Simple types give their own constructor; anything else uses the constructor of its flexible
     * lower bound.
     */
    override fun anyTypeConstructor(type: TypeMarker): TypeConstructor {
        val simple: SimpleType? = TypeHelpers.asSimpleTypeOf(type)
        return TypeHelpers.typeConstructorOf(simple ?: lowerBoundIfFlexible(type))
    }

    override fun inspectDeeply(type: SimpleTypeMarker) {
        TypeHelpers.inspectDeeplyOf(type)
    }

    override fun isClassTypeConstructor(constructor: ConstructorMarker): Boolean {
        return TypeHelpers.isClassTypeConstructorOf(constructor)
    }

    override fun toNotNull(type: TypeMarker): TypeMarker {
        return TypeHelpers.toNotNullOf(this, type)
    }

    override fun substitutionSupertypePolicy(type: SimpleTypeMarker): SupertypePolicy {
        return TypeHelpers.substitutionSupertypePolicyOf(this, type)
    }

    override fun isIntegerLiteralType(type: SimpleTypeMarker): Boolean {
        return TypeHelpers.isIntegerLiteralTypeConstructorOf(TypeHelpers.typeConstructorOf(type))
    }

    override fun isDefinitelyNotNullType(type: TypeMarker): Boolean {
        val simple: SimpleType? = TypeHelpers.asSimpleTypeOf(type)
        return (if (simple != null) TypeHelpers.asDefinitelyNotNullOf(simple) else null) != null
    }

    /**
     * True for type-variable constructors, except simple types that TypeHelpers treats as special.
     */
    override fun isSingleClassifierType(type: SimpleTypeMarker): Boolean {
        return TypeHelpers.isTypeVariableConstructorOf(anyTypeConstructor(type)) && !TypeHelpers.isSpecialSimpleTypeOf(type)
    }

    override fun projectionType(projection: TypeProjection): UnwrappedType {
        return TypeHelpers.projectionTypeOf(projection)
    }

    /**
     * Intentionally empty; noting constructors has no effect for this holder.
     */
    override fun noteConstructor(type: SimpleTypeMarker, constructor: ConstructorMarker) {
    }

    /**
     * Continuation on a Boolean decision about cached crash reports. false deletes them and
     * finishes immediately. true opens the data collection gate and chains the send onto the task
     * in `value`.
     */
    override fun then(result: Any?): Task<Any?> {
        val enabled = result as Boolean
        val booleanValue: Boolean = enabled
        val controller = extra as ReportController
        val task: Task<Any?>
        // Log level 2 is VERBOSE and 3 below is DEBUG; each message is written only when that
        // level is enabled for the tag.
        if (!booleanValue) {
            if (Log.isLoggable("FirebaseCrashlytics", 2)) {
                Log.v("FirebaseCrashlytics", "Deleting cached crash reports...", null)
            }
            val filter = ReportController.REPORT_FILTER
            // Deletes crash files that pass the report filter, and then every file in the reports,
            // priority and native directories; a missing directory listing counts as empty.
            for (file in FileLayout.listOrEmpty((controller.fileStore.crashDir as File).listFiles(filter)) as List<File>) {
                file.delete()
            }
            val layout: FileLayout = (controller.sessionStore.store as ReportStore).layout
            ReportStore.deleteFiles(FileLayout.listOrEmpty((layout.reportsDir as File).listFiles()))
            ReportStore.deleteFiles(FileLayout.listOrEmpty((layout.priorityDir as File).listFiles()))
            ReportStore.deleteFiles(FileLayout.listOrEmpty((layout.nativeDir as File).listFiles()))
            // Marks unsent reports as handled; trySetResult does nothing if this was already done.
            controller.unsentReportsHandled.trySetResult(null)
            task = Tasks.forResult<Any?>(null)
        } else {
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", "Sending cached crash reports...", null)
            }
            val granted: Boolean = enabled
            val gate = controller.dataCollection
            if (!granted) {
                throw IllegalStateException("An invalid data collection token was used.")
            }
            (gate.tokenTask as TaskCompletionSource<Any?>).trySetResult(null)
            val executor = controller.workers.executor
            val continuation = DispatchCallback(this, 25)
            // The send continues on the worker executor with DispatchCallback(this, 25) as the
            // next step.
            task = (value as Task<Any?>).onSuccessTask(executor, continuation as SuccessContinuation<Any?, Any?>)
        }
        return task
    }

    /**
     * Type 8 prints its qualities and fallback strategy, and type 18 prints both elements of the
     * pair; other types use the default form.
     */
    override fun toString(): String {
        when (type) {
            8 -> return "QualitySelector{preferredQualities=" + (value as List<*>) + ", fallbackStrategy=" + (extra as QualityFallback) + "}"
            18 -> return "Pair{" + value + " " + extra + "}"
            else -> return super.toString()
        }
    }

    override fun createFlexible(lowerBound: SimpleTypeMarker, upperBound: SimpleTypeMarker): UnwrappedType {
        return TypeHelpers.createFlexibleOf(this, lowerBound, upperBound)
    }

    /**
     * Creates a pooled record on first use, stores the post-layout info and sets bit 8, which
     * pop(holder, 8) later reads and clears.
     */
    fun addToPostLayout(holder: ItemHolder, info: ItemInfo?) {
        val records = value as SimpleMap
        var record = records.get(holder) as InfoRecord?
        if (record == null) {
            record = InfoRecord.obtain()
            records.put(holder, record)
        }
        record!!.postInfo = info
        record.flags = record.flags or 8
    }

    override fun isAnyConstructor(constructor: ConstructorMarker): Boolean {
        return TypeHelpers.isAnyConstructorOf(constructor)
    }

    /**
     * Requires the events list; the byte payload may stay null.
     */
    fun buildEvents(): EventBatch {
        val missing: String = if ((value as ArrayList<*>?) == null) {
            " events"
        } else {
            ""
        }
        if (!missing.isEmpty()) {
            throw IllegalStateException("Missing required properties:" + missing)
        }
        // The missing check above guarantees the events list is non-null here.
        return EventBatch(value as ArrayList<*>?, extra as ByteArray?)
    }

    override fun identicalArguments(first: SimpleTypeMarker, second: SimpleTypeMarker): Boolean {
        return TypeHelpers.identicalArgumentsOf(first, second)
    }

    /**
     * Requires the files list and passes the optional name in `extra` with it.
     */
    fun buildFiles(): FilesPayload {
        val files = value as List<*>? ?: throw IllegalStateException("Missing required properties: files")
        return FilesPayload(files, extra as String?)
    }

    override fun isProjectionNotNull(type: CapturedTypeMarker): Boolean {
        return TypeHelpers.isProjectionNotNullOf(type)
    }

    // Reed-Solomon: writes numBytes error correction codewords after the data part of message.
    fun computeErrorCorrection(numBytes: Int, message: IntArray) {
        // Zero codewords, or a message no longer than numBytes, is rejected. For example, a
        // 10-entry message with numBytes 4 has 6 data bytes.
        if (numBytes == 0) {
            throw IllegalArgumentException("No error correction bytes")
        }
        val dataBytes = message.size - numBytes
        if (dataBytes <= 0) {
            throw IllegalArgumentException("No data bytes provided")
        }
        // Generators are cached across calls, so a later call with the same or a smaller numBytes
        // reuses them without recomputing.
        val generators = extra as ArrayList<FieldPoly>
        val cachedCount = generators.size
        val field = value as GaloisField
        // Extends the cache up to degree numBytes. Each new generator is the previous one times (x
        // + exp[degree - 1 + generatorBase]). For example, with only the constant 1 cached,
        // numBytes 2 adds degrees 1 and 2.
        if (numBytes >= cachedCount) {
            var lastGenerator = generators[generators.size - 1]
            for (degree in generators.size..numBytes) {
                var factor = IntArray(2)
                factor[0] = 1
                val exponent = degree - 1 + field.generatorBase
                factor[1] = field.expTable[exponent]
                if (factor[0] == 0) {
                    var firstNonZero = 1
                    while (firstNonZero < 2 && factor[firstNonZero] == 0) {
                        firstNonZero++
                    }
                    if (firstNonZero == 2) {
                        factor = intArrayOf(0)
                    } else {
                        val trimmedLength = 2 - firstNonZero
                        val trimmed = IntArray(trimmedLength)
                        System.arraycopy(factor, firstNonZero, trimmed, 0, trimmedLength)
                        factor = trimmed
                    }
                }
                val lastField = lastGenerator.field
                if (!lastField.equals(field)) {
                    throw IllegalArgumentException("GenericGFPolys do not have same GenericGF field")
                }
                val lastCoefficients = lastGenerator.coefficients
                // Multiplies polynomials with coefficients stored highest degree first. Products
                // are XOR-summed, because addition in the field is XOR, and a zero leading
                // coefficient gives the zero polynomial.
                if (lastCoefficients[0] == 0 || factor[0] == 0) {
                    lastGenerator = lastField.zero
                } else {
                    val lastLength = lastCoefficients.size
                    val factorLength = factor.size
                    val product = IntArray(lastLength + factorLength - 1)
                    for (i in 0 until lastLength) {
                        val coefficient = lastCoefficients[i]
                        for (j in 0 until factorLength) {
                            product[i + j] = product[i + j] xor lastField.multiply(coefficient, factor[j])
                        }
                    }
                    lastGenerator = FieldPoly(lastField, product)
                }
                generators.add(lastGenerator)
            }
        }
        // The generator of degree numBytes divides the data polynomial shifted up by numBytes
        // places.
        val generator = generators[numBytes]
        var infoCoefficients = IntArray(dataBytes)
        System.arraycopy(message, 0, infoCoefficients, 0, dataBytes)
        if (dataBytes == 0) {
            throw IllegalArgumentException()
        }
        // Leading zero data bytes are trimmed; all-zero data becomes the single coefficient 0.
        if (dataBytes > 1 && infoCoefficients[0] == 0) {
            var firstNonZero = 1
            while (firstNonZero < dataBytes && infoCoefficients[firstNonZero] == 0) {
                firstNonZero++
            }
            if (firstNonZero == dataBytes) {
                infoCoefficients = intArrayOf(0)
            } else {
                val trimmedLength = dataBytes - firstNonZero
                val trimmed = IntArray(trimmedLength)
                System.arraycopy(infoCoefficients, firstNonZero, trimmed, 0, trimmedLength)
                infoCoefficients = trimmed
            }
        }
        if (numBytes < 0) {
            throw IllegalArgumentException()
        }
        val infoLength = infoCoefficients.size
        // Appending numBytes zero coefficients multiplies the data polynomial by x^numBytes.
        val shifted = IntArray(infoLength + numBytes)
        for (i in 0 until infoLength) {
            shifted[i] = field.multiply(infoCoefficients[i], 1)
        }
        var remainder = FieldPoly(field, shifted)
        if (!field.equals(generator.field)) {
            throw IllegalArgumentException("GenericGFPolys do not have same GenericGF field")
        }
        val generatorCoefficients = generator.coefficients
        if (generatorCoefficients[0] == 0) {
            throw IllegalArgumentException("Divide by 0")
        }
        val generatorDegree = generator.degree()
        // With coefficients stored highest degree first, index size-1-degree is the generator's
        // leading coefficient.
        val leadingTerm = generatorCoefficients[generatorCoefficients.size - 1 - generatorDegree]
        if (leadingTerm == 0) {
            throw ArithmeticException()
        }
        // Inverts the leading coefficient through the log and exp tables as exp[size - log - 1],
        // so each step can scale without division.
        val leadingLog = field.logTable[leadingTerm]
        val inverseIndex = field.size - leadingLog - 1
        val inverseLeading = field.expTable[inverseIndex]
        var quotient = field.zero
        val zero = quotient
        // Long division: each step cancels the remainder's leading term by XOR-adding the
        // generator scaled and shifted by the degree difference. It stops when the remainder's
        // degree drops below the generator's or its first coefficient is zero.
        while (remainder.degree() >= generator.degree()) {
            val remainderCoefficients = remainder.coefficients
            if (remainderCoefficients[0] == 0) {
                break
            }
            var degreeDifference = remainder.degree() - generator.degree()
            val remainderDegree = remainder.degree()
            val scale = field.multiply(remainderCoefficients[remainderCoefficients.size - 1 - remainderDegree], inverseLeading)
            if (degreeDifference < 0) {
                throw IllegalArgumentException()
            }
            val generatorField = generator.field
            val term: FieldPoly
            if (scale == 0) {
                term = generatorField.zero
            } else {
                val generatorLength = generatorCoefficients.size
                // Appending degreeDifference zeros multiplies the scaled generator by
                // x^degreeDifference.
                val product = IntArray(generatorLength + degreeDifference)
                for (i in 0 until generatorLength) {
                    product[i] = generatorField.multiply(generatorCoefficients[i], scale)
                }
                term = FieldPoly(generatorField, product)
            }
            if (degreeDifference < 0) {
                throw IllegalArgumentException()
            }
            val monomial: FieldPoly
            if (scale == 0) {
                monomial = zero
            } else {
                degreeDifference++
                val monomialCoefficients = IntArray(degreeDifference)
                monomialCoefficients[0] = scale
                monomial = FieldPoly(field, monomialCoefficients)
            }
            quotient = quotient.add(monomial)
            remainder = remainder.add(term)
        }
        // Only the remainder is used; its coefficients are the error-correction codewords.
        val coefficients = arrayOf(quotient, remainder)[1].coefficients
        // A short remainder is right-aligned with leading zeros. For example, numBytes 4 and 3
        // remainder coefficients write 0 at message[6] and the coefficients into 7 to 9.
        val numZeroCoefficients = numBytes - coefficients.size
        for (i in 0 until numZeroCoefficients) {
            message[dataBytes + i] = 0
        }
        System.arraycopy(coefficients, 0, message, dataBytes + numZeroCoefficients, coefficients.size)
    }

    /**
     * Completes the completer in `value` with null.
     */
    override fun onFinished() {
        (value as ResultCompleter).set(null)
    }

    // Grows the position array (filled with -1) so that the given index fits.
    fun ensureSize(position: Int) {
        // Positions not yet assigned hold -1, and offsetForAddition and offsetForRemoval rely on
        // that value.
        val positions = value as IntArray?
        if (positions == null) {
            // The first allocation holds at least 11 entries. For example, position 3 gives max(3,
            // 10) + 1 = 11.
            val created = IntArray(Math.max(position, 10) + 1)
            value = created
            Arrays.fill(created, -1)
        } else if (position >= positions.size) {
            var length = positions.size
            // Doubles the length until the position fits. For example, length 11 and position 30
            // grow through 22 to 44.
            while (length <= position) {
                length *= 2
            }
            val grown = IntArray(length)
            value = grown
            System.arraycopy(positions, 0, grown, 0, positions.size)
            val current = value as IntArray
            // Only the new tail is filled with -1; the copied prefix keeps its values.
            Arrays.fill(current, positions.size, current.size, -1)
        }
    }

    override fun isTypeVariableConstructor(constructor: ConstructorMarker): Boolean {
        return TypeHelpers.isTypeVariableConstructorOf(constructor)
    }
}
