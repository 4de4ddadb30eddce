/*
 * Packs many small zero-argument callbacks into one class: each instance stores an integer tag and
 * one captured object, and invoke() switches on the tag, casts the captured object to the type
 * that branch expects, and runs that branch's body. Most branches are short: they flip a state
 * flag, invalidate a node, launch or cancel a coroutine, or forward to another call. Three
 * branches carry most of the logic: tag 11 decodes a bitmap with bounds probing, EXIF orientation,
 * sampling and density scaling; tag 18 lists class-path roots and parses each jar's zip central
 * directory; tag 22 searches a node tree for a focus target and toggles its focus. The tag must
 * match the type of the captured object, because a mismatch fails only when invoke() runs.
 */
package app.ui.callbacks

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import archive.ZipReading
import async.AsyncScope
import async.CoroutineBuilder
import base.ArityFunction
import classpath.ArchiveEntry
import classpath.ClassPathFileSystem
import classpath.EntryPredicate
import connection.TlsConnection
import decode.BitmapDecoder
import decode.DecodePaints
import decode.ExifInfo
import decode.ExifInputStream
import decode.ExifSupport
import decode.RelayChannel
import decode.ResizedBitmapResult
import decode.ResourceSourceMetadata
import drawing.SizedContent
import errors.UnmatchedBranchException
import exif.ExifReader
import filter.FilterFeatureDisplay
import filter.FilterFeatureDisplayAdapter
import focus.FocusActions
import focus.FocusDefaults
import focus.FocusTarget
import geometry.PackedOffset
import geometry.PackedSize
import gestures.ClickNode
import gestures.FocusRequestingNode
import gestures.LongClickNode
import hosting.HostedView
import interaction.IdleState
import interaction.InteractionNode
import items.ItemHolder
import java.io.File
import java.io.IOException
import java.net.URI
import java.security.cert.X509Certificate
import java.util.Collections
import javax.net.ssl.SSLPeerUnverifiedException
import kotlin.jvm.functions.Function0
import layers.LayerHandle
import listing.ItemLookup
import locals.LocalKey
import locals.LocalsManager
import math.UnitConverter
import modifier.ElementNode
import motion.MotionClocks
import node.CompatNode
import node.DelegateHolderNode
import node.LayoutTreeNode
import node.NodeOps
import overlay.DismissibleOverlay
import overlay.OverlayLaunchBlock
import overlay.OverlayScopeNode
import painter.RequestPainter
import paths.Root
import popup.PopupHost
import providers.ValueSource
import request.LoadRequest
import runtime.ReadableState
import scroll.ScrollbarNode
import size.TargetSize
import stream.ArchiveFileSystem
import stream.ByteReader
import stream.ByteReaderInputStream
import stream.FilePath
import text.AnnotatedTextNode
import text.SimpleTextNode
import toggle.CollapsibleNode
import toggle.ToggleDrawNode
import toggleable.ToggleableNode
import util.SizeUtils
import vectors.NodeVector
import zip.EndRecord

/**
 * Zero-argument function whose body is chosen by [tag]; [slot0] holds the captured receiver.
 */
class DispatchingFunction : ArityFunction, Function0<Any?> {
    /**
     * Selects the branch of invoke(). Values 0 through 28 each have their own branch, and any
     * other value falls to the final else, which treats slot0 as an ItemHolder. It is set once in
     * a constructor and never changed.
     */
    val tag: Int

    /** The captured receiver. */
    val slot0: Any?

    constructor(captured: Any?, tag: Int) : super(0) {
        // Nothing checks that the tag fits the captured object's type. A wrong pairing only shows
        // up as a ClassCastException when invoke() runs.
        this.tag = tag
        this.slot0 = captured
    }

    /**
     * Wraps another zero-argument function under tag 15, whose branch calls it and expects a List
     * back. The cast to ArityFunction fails here, at construction, if the function is not one.
     */
    constructor(function: Function0<*>) : super(0) {
        this.tag = 15
        this.slot0 = function as ArityFunction
    }

    /**
     * Each call runs the chosen branch again from scratch. Nothing is cached between calls, so
     * branches with side effects repeat them every time.
     */
    override fun invoke(): Any? {
        return when (tag) {
            0 -> {
                // Looks up the input method service through the context of the host's view. The
                // cast that follows throws if the service is null, since null cannot be cast to
                // the non-null InputMethodManager.
                val systemService = ((this.slot0 as ImeHost).view as View).context.getSystemService("input_method")
                systemService as InputMethodManager
            }
            // Creates a new BaseInputConnection on every call. The false argument is the
            // fullEditor flag, so the connection is not a full editor.
            1 -> BaseInputConnection((this.slot0 as InputConnectionHost).view, false)
            2 -> {
                // Drops any text substitution, then invalidates semantics, measurement and draw so
                // the node measures and draws again with its original text. Returns true.
                val node = this.slot0 as AnnotatedTextNode
                node.textSubstitution = null
                NodeOps.invalidateSemantics(node)
                NodeOps.invalidateMeasurement(node)
                NodeOps.invalidateDraw(node)
                true
            }
            3 -> {
                // Same reset as tag 2, applied to the simple text node type.
                val node = this.slot0 as SimpleTextNode
                node.textSubstitution = null
                NodeOps.invalidateSemantics(node)
                NodeOps.invalidateMeasurement(node)
                NodeOps.invalidateDraw(node)
                true
            }
            4 -> {
                // Reads the current state value and returns a new PackedOffset that wraps the same
                // packed long.
                val packedValue = ((this.slot0 as ReadableState).value as PackedOffset).packedValue
                PackedOffset(packedValue)
            }
            5 -> {
                val node = this.slot0 as CollapsibleNode
                // Negates the stored flag, so each call toggles it. The cast fails if the state
                // holds anything but a Boolean.
                val toggled = !(node.collapsed.value as Boolean)
                node.collapsed.value = toggled
                Unit
            }
            6 -> {
                // Only schedules a redraw and changes no state.
                NodeOps.invalidateDraw(this.slot0 as ToggleDrawNode)
                Unit
            }
            7 -> {
                val node = this.slot0 as OverlayScopeNode
                // Starts OverlayLaunchBlock in the node's own coroutine scope.
                CoroutineBuilder.launch(node.coroutineScope(), null, null, OverlayLaunchBlock(node, null), 3)
                Unit
            }
            8 -> (this.slot0 as ItemLookup).itemAt(125)
            9 -> {
                val overlay = this.slot0 as DismissibleOverlay
                // The close callback fires only when the open flag is already false, and is
                // skipped when no callback is set. Nothing happens while the overlay is still
                // open.
                if (!(overlay.open.value as Boolean)) {
                    val onClose = overlay.onClose
                    if (onClose != null) {
                        onClose.invoke()
                    }
                }
                Unit
            }
            // Returns the painter's current request and fails with a ClassCastException if the
            // state holds some other type.
            10 -> (this.slot0 as RequestPainter).request.value as LoadRequest
            11 -> {
                // Reads the bounds and the EXIF orientation first, then decodes with sampling and rotation applied.
                val options = BitmapFactory.Options()
                val decoder = this.slot0 as BitmapDecoder
                val decodeSource = decoder.source
                val input = decodeSource.source()
                // The relay wraps the raw input and records any exception thrown while reading.
                // Every BitmapFactory pass below is followed by a check of relay.exception that
                // rethrows it, so a read failure surfaces as that error rather than as a bare null
                // or partial decode.
                val relay = RelayChannel(input)
                val bufferedSource = com.facebook.appevents.j_2.M(relay)
                // Bounds-only pass: it fills outWidth, outHeight, outMimeType and outConfig
                // without allocating pixels. It reads through peek(), while the final decode
                // further down reads the buffered source itself.
                options.inJustDecodeBounds = true
                BitmapFactory.decodeStream(ByteReaderInputStream(bufferedSource.peek()), null, options)
                val boundsError = relay.exception
                if (boundsError != null) {
                    throw boundsError
                }
                // Turned back off so that the later decode produces pixels.
                options.inJustDecodeBounds = false
                val outMimeType = options.outMimeType
                // Chooses by the policy's ordinal. Ordinal 0 never reads orientation, 1 reads it
                // only when the MIME type from the bounds pass is in ExifSupport.mimeTypes, and 2
                // always reads it. Any other ordinal throws.
                val policy = decoder.exifPolicy.ordinal
                val exifInfo = if (policy == 0) {
                    ExifInfo.NONE
                } else if (policy == 1 && (outMimeType == null || !ExifSupport.mimeTypes.contains(outMimeType))) {
                    ExifInfo.NONE
                } else {
                    if (policy != 1 && policy != 2) {
                        throw UnmatchedBranchException(0)
                    }
                    // Parses the EXIF data from another peek of the same buffered source.
                    val exif = ExifReader(ExifInputStream(ByteReaderInputStream(bufferedSource.peek())))
                    val orientation = exif.getIntAttribute(1, "Orientation")
                    // Orientation values 2, 4, 5 and 7 set the flip flag. Rotation maps 3 and 4 to
                    // 180, 5 and 8 to 270, 6 and 7 to 90, and any other value to 0. For example,
                    // orientation 7 gives a flip plus 90 degrees.
                    val flipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                    val degrees = when (exif.getIntAttribute(1, "Orientation")) {
                        3, 4 -> 180
                        5, 8 -> 270
                        6, 7 -> 90
                        else -> 0
                    }
                    ExifInfo(flipped, degrees)
                }
                val exifError = relay.exception
                if (exifError != null) {
                    throw exifError
                }
                // The decoded bitmap is requested as immutable. The optional color space and the
                // premultiplied flag are copied from the decode options.
                options.inMutable = false
                val decodeOptions = decoder.options
                val colorSpace = decodeOptions.colorSpace
                if (colorSpace != null) {
                    options.inPreferredColorSpace = colorSpace
                }
                options.inPremultiplied = decodeOptions.premultiplied
                val rotationDegrees = exifInfo.rotationDegrees
                var config = decodeOptions.config
                val isFlipped = exifInfo.isFlipped
                // A flipped or rotated image is redrawn further down through a Canvas into a new
                // bitmap, so a null or HARDWARE config is replaced by ARGB_8888 here.
                if ((isFlipped || rotationDegrees > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
                    config = Bitmap.Config.ARGB_8888
                }
                // RGB_565 is taken only when it is allowed, the config is already ARGB_8888 and
                // the bounds pass reported image/jpeg. For example, a rotated JPEG requested as
                // HARDWARE ends up as RGB_565 if allowRgb565 is set.
                if (decodeOptions.allowRgb565 && config == Bitmap.Config.ARGB_8888 && options.outMimeType == "image/jpeg") {
                    config = Bitmap.Config.RGB_565
                }
                val outConfig = options.outConfig
                val wideGamut = Bitmap.Config.RGBA_F16
                // If the source itself decodes as RGBA_F16 and HARDWARE was not chosen, F16 is
                // kept whatever config was picked above. Otherwise the chosen config is used, and
                // it may be null.
                options.inPreferredConfig = if (outConfig == wideGamut && config != Bitmap.Config.HARDWARE) {
                    wideGamut
                } else {
                    config
                }
                val metadata = decodeSource.metadata()
                val context = decodeOptions.context
                val targetSize = decodeOptions.size
                // Original-size resource images skip the sample computation. BitmapFactory then
                // scales them from the resource's density to the display's density.
                if (metadata is ResourceSourceMetadata && targetSize == TargetSize.ORIGINAL) {
                    options.inSampleSize = 1
                    options.inScaled = true
                    options.inDensity = metadata.density
                    options.inTargetDensity = context.resources.displayMetrics.densityDpi
                } else {
                    val outWidth = options.outWidth
                    if (outWidth > 0) {
                        val outHeight = options.outHeight
                        if (outHeight > 0) {
                            // Width and height are swapped for 90 and 270 degree rotations, so the
                            // target is compared with the image as it will be shown. For example,
                            // a 3000x4000 source rotated 90 degrees is treated as 4000x3000.
                            val srcWidth = if (rotationDegrees != 90 && rotationDegrees != 270) outWidth else outHeight
                            val srcHeight = if (rotationDegrees != 90 && rotationDegrees != 270) outHeight else outWidth
                            val scaleMode = decodeOptions.scale
                            val dstWidth = if (targetSize == TargetSize.ORIGINAL) {
                                srcWidth
                            } else {
                                SizeUtils.toPx(targetSize.width, scaleMode)
                            }
                            val dstHeight = if (targetSize == TargetSize.ORIGINAL) {
                                srcHeight
                            } else {
                                SizeUtils.toPx(targetSize.height, scaleMode)
                            }
                            // Sample sizes are powers of two no larger than the source-to-target
                            // ratio. For a 4000x3000 source and a 1000x1000 target, width gives
                            // highestOneBit(4) = 4 and height gives highestOneBit(3) = 2. Scale
                            // ordinal 0 takes the smaller value (2) and ordinal 1 the larger (4).
                            // A ratio below 1 yields 0, which is raised to 1 below.
                            val widthSample = Integer.highestOneBit(srcWidth / dstWidth)
                            val heightSample = Integer.highestOneBit(srcHeight / dstHeight)
                            val sampleMode = scaleMode.ordinal
                            var sampleSize = if (sampleMode != 0) {
                                if (sampleMode != 1) {
                                    throw UnmatchedBranchException(0)
                                }
                                Math.max(widthSample, heightSample)
                            } else {
                                Math.min(widthSample, heightSample)
                            }
                            if (sampleSize < 1) {
                                sampleSize = 1
                            }
                            options.inSampleSize = sampleSize
                            // After sampling, the remaining scale is the target divided by the
                            // sampled size. Continuing the example with sample 2, width gives 1000
                            // / 2000 = 0.5 and height gives 1000 / 1500 ≈ 0.667. Ordinal 0 takes
                            // the larger (0.667) and ordinal 1 the smaller (0.5), the reverse of
                            // the sample choice, so one target edge is met exactly.
                            val sample = sampleSize.toDouble()
                            val widthScale = dstWidth / (srcWidth / sample)
                            val heightScale = dstHeight / (srcHeight / sample)
                            val scaleOrdinal = scaleMode.ordinal
                            var scale = if (scaleOrdinal != 0) {
                                if (scaleOrdinal != 1) {
                                    throw UnmatchedBranchException(0)
                                }
                                Math.min(widthScale, heightScale)
                            } else {
                                Math.max(widthScale, heightScale)
                            }
                            // With clampScale set, upscaling is turned off and the image is never
                            // enlarged beyond its sampled size.
                            if (decodeOptions.clampScale && scale > 1.0) {
                                scale = 1.0
                            }
                            val unscaled = scale == 1.0
                            options.inScaled = !unscaled
                            // BitmapFactory scales by inTargetDensity / inDensity, so the scale is
                            // encoded with Int.MAX_VALUE on one side and the rounded product or
                            // quotient on the other. For scale 0.5, inDensity is Int.MAX_VALUE and
                            // inTargetDensity is about Int.MAX_VALUE / 2. For scale 2.0, inDensity
                            // is about Int.MAX_VALUE / 2 and inTargetDensity is Int.MAX_VALUE.
                            if (!unscaled) {
                                if (scale > 1.0) {
                                    options.inDensity = UnitConverter.roundToInt(Int.MAX_VALUE / scale)
                                    options.inTargetDensity = Int.MAX_VALUE
                                } else {
                                    options.inDensity = Int.MAX_VALUE
                                    options.inTargetDensity = UnitConverter.roundToInt(Int.MAX_VALUE * scale)
                                }
                            }
                        } else {
                            // The bounds pass gave no usable dimension, so the image is decoded at
                            // full size with no scaling.
                            options.inSampleSize = 1
                            options.inScaled = false
                        }
                    } else {
                        options.inSampleSize = 1
                        options.inScaled = false
                    }
                }
                // The full decode consumes the buffered source, and use closes it when done, even
                // if decoding throws.
                val decoded = bufferedSource.use {
                    BitmapFactory.decodeStream(ByteReaderInputStream(it), null, options)
                }
                val decodeError = relay.exception
                if (decodeError != null) {
                    throw decodeError
                }
                // A null result with no recorded read error means the data itself could not be
                // decoded.
                var bitmap: Bitmap = decoded ?: throw IllegalStateException(
                    "BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the " +
                        "image data read from the input source (e.g. network, disk, or memory) as it's not encoded " +
                        "as a valid image format.",
                )
                // Marks the bitmap with the display density, whatever densities were used while
                // decoding.
                bitmap.density = context.resources.displayMetrics.densityDpi
                if (isFlipped || rotationDegrees > 0) {
                    // The matrix first mirrors horizontally about the center, then rotates about
                    // the center. The order matters, because for 90 and 270 degrees a mirror
                    // followed by a rotation gives a different result from the reverse order.
                    val matrix = Matrix()
                    val centerX = bitmap.width / 2.0f
                    val centerY = bitmap.height / 2.0f
                    if (isFlipped) {
                        matrix.postScale(-1.0f, 1.0f, centerX, centerY)
                    }
                    if (rotationDegrees > 0) {
                        matrix.postRotate(rotationDegrees.toFloat(), centerX, centerY)
                    }
                    val bounds = RectF(
                        0.0f,
                        0.0f,
                        bitmap.width.toFloat(),
                        bitmap.height.toFloat(),
                    )
                    // Maps the bitmap's rect through the matrix to find where it lands, then
                    // shifts it back to the origin. For a 100x50 bitmap rotated 90 degrees about
                    // (50, 25), the mapped rect spans x 25..75 and y -25..75, so it is translated
                    // by (-25, 25) into a 50x100 bitmap.
                    matrix.mapRect(bounds)
                    val left = bounds.left
                    if (left != 0.0f || bounds.top != 0.0f) {
                        matrix.postTranslate(-left, -bounds.top)
                    }
                    // The output bitmap swaps width and height for quarter turns. A null source
                    // config falls back to ARGB_8888.
                    val rotated = if (rotationDegrees != 90 && rotationDegrees != 270) {
                        Bitmap.createBitmap(
                            bitmap.width,
                            bitmap.height,
                            bitmap.config ?: Bitmap.Config.ARGB_8888,
                        )
                    } else {
                        Bitmap.createBitmap(
                            bitmap.height,
                            bitmap.width,
                            bitmap.config ?: Bitmap.Config.ARGB_8888,
                        )
                    }
                    // After the redraw, the decoded bitmap is recycled and only the transformed
                    // copy is kept.
                    Canvas(rotated).drawBitmap(bitmap, matrix, DecodePaints.paint)
                    bitmap.recycle()
                    bitmap = rotated
                }
                // The flag is true when the image was sampled down or density-scaled, so the
                // drawable's pixel size may differ from the source size.
                ResizedBitmapResult(
                    BitmapDrawable(context.resources, bitmap),
                    options.inSampleSize > 1 || options.inScaled,
                )
            }
            // Wraps the display in a new adapter on each call.
            12 -> FilterFeatureDisplayAdapter(this.slot0 as FilterFeatureDisplay)
            13 -> {
                val content = this.slot0 as SizedContent
                // 9205357640488583168L is the packed "unspecified" size.
                if ((content.size.value as PackedSize).packedValue != 9205357640488583168L) {
                    // Returns the factory's result only for a size that is both specified and
                    // non-empty. The return leaves invoke() directly, and any other size yields
                    // null.
                    val size = content.size
                    if (!PackedSize.isEmpty((size.value as PackedSize).packedValue)) {
                        val packedValue = (size.value as PackedSize).packedValue
                        return content.factory.create(packedValue)
                    }
                }
                null
            }
            14 -> (this.slot0 as ValueSource).current()
            15 -> {
                // Tag 15 is set only by the second constructor. The wrapped function must return a
                // List. A peer that fails TLS verification yields an empty list, while any other
                // exception propagates.
                try {
                    (this.slot0 as Function0<*>).invoke() as List<*>
                } catch (e: SSLPeerUnverifiedException) {
                    emptyList<Any>()
                }
            }
            16 -> {
                val host = this.slot0 as PopupHost
                // Returns true only when the parent coordinates exist and are attached and the
                // popup content size is known.
                val coordinates = PopupHost.parentCoordinates(host)
                (if (coordinates != null && coordinates.isAttached()) coordinates else null) != null &&
                    host.popupContentSize != null
            }
            17 -> {
                val connection = this.slot0 as TlsConnection
                // Throws if the connection has no handshake yet. Every peer certificate is cast to
                // X509Certificate, so any other certificate type fails the whole call.
                val peerCertificates = connection.handshake!!.peerCertificates() as Iterable<*>
                peerCertificates.map { certificate ->
                    certificate as X509Certificate
                }
            }
            18 -> {
                val classPath = this.slot0 as ClassPathFileSystem
                val classLoader = classPath.classLoader
                // Directory roots come from the resources the class loader returns for the empty
                // path. Only file: URLs are kept, each turned into a filesystem root paired with
                // the system filesystem.
                val directoryUrls = Collections.list(classLoader.getResources(""))
                val directoryRoots = ArrayList<Pair<Any, FilePath>>()
                val storage = classPath.systemFileSystem
                for (url in directoryUrls) {
                    val directoryRoot = if (url.protocol != "file") {
                        null
                    } else {
                        Pair(storage, Root.fromFile(File(url.toURI())))
                    }
                    if (directoryRoot != null) {
                        directoryRoots.add(directoryRoot)
                    }
                }
                // Jar roots are found through each jar's manifest. A URL such as
                // jar:file:/libs/a.jar!/META-INF/MANIFEST.MF is kept only if it starts with
                // jar:file: and contains a '!'. substring(4, suffixStart) drops the jar: prefix
                // and the entry path, which leaves file:/libs/a.jar for the URI.
                val manifestUrls = Collections.list(classLoader.getResources("META-INF/MANIFEST.MF"))
                val jarRoots = ArrayList<Pair<Any, FilePath>>()
                for (url in manifestUrls) {
                    val urlString = url.toString()
                    var jarRoot: Pair<Any, FilePath>? = null
                    if (urlString.startsWith("jar:file:", false)) {
                        val suffixStart = urlString.lastIndexOf("!")
                        if (suffixStart != -1) {
                            val zipPath = Root.fromFile(File(URI.create(urlString.substring(4, suffixStart))))
                            val predicate = EntryPredicate.INSTANCE
                            // The jar is opened read-only and closed once its central directory
                            // has been read into an index. The archive filesystem built from it
                            // receives the path and the storage, not this handle.
                            val archive = storage.openReadOnly(zipPath).use { fileHandle ->
                                // Scans back from the end for the end of central directory record.
                                var scanOffset = fileHandle.size() - 22
                                // The fixed part of the end record is 22 bytes, so a file shorter
                                // than that is rejected at once.
                                if (scanOffset < 0L) {
                                    throw IOException("not a zip: size=" + fileHandle.size())
                                }
                                // The scan covers at most 65536 bytes before the first candidate,
                                // the most a 16-bit comment length can push the record back, and
                                // never goes below offset 0. For a 1000-byte file it starts at 978
                                // and may run down to 0.
                                val stopOffset = Math.max(scanOffset - 65536L, 0L)
                                var eocdReader: ByteReader? = null
                                var diskNumber = 0
                                var centralDirDisk = 0
                                var entryCount = 0L
                                var totalEntryCount = 0L
                                do {
                                    // Opens a new buffered source at each candidate offset. A
                                    // source that matched is kept open as eocdReader, and every
                                    // other one is closed before the scan steps back one byte.
                                    val candidate = com.facebook.appevents.j_2.M(fileHandle.source(scanOffset))
                                    try {
                                        if (candidate.readIntLe() == 101010256) {
                                            // The signature is followed by four little-endian
                                            // 16-bit counts, each masked so it reads as unsigned:
                                            // this disk, the central directory's disk, entries on
                                            // this disk and total entries.
                                            diskNumber = candidate.readShortLe().toInt() and 0xffff
                                            centralDirDisk = candidate.readShortLe().toInt() and 0xffff
                                            entryCount = (candidate.readShortLe().toInt() and 0xffff).toLong()
                                            totalEntryCount = (candidate.readShortLe().toInt() and 0xffff).toLong()
                                            eocdReader = candidate
                                        }
                                    } catch (e: Throwable) {
                                        candidate.close()
                                        throw e
                                    }
                                    if (eocdReader != null) {
                                        break
                                    }
                                    candidate.close()
                                    scanOffset--
                                } while (scanOffset >= stopOffset)
                                // Reaching the stop offset without a match means the file has no
                                // end record.
                                val reader = eocdReader
                                    ?: throw IOException("not a zip: end of central directory signature not found")
                                var commentByteCount = 0
                                val record = try {
                                    // Archives split over several disks are rejected, so all
                                    // entries must be on disk 0.
                                    if (entryCount != totalEntryCount || diskNumber != 0 || centralDirDisk != 0) {
                                        throw IOException("unsupported zip: spanned")
                                    }
                                    // Skips the 4-byte central directory size. The offset that
                                    // follows is masked to an unsigned 32-bit value, so offsets
                                    // above 2 GiB stay positive.
                                    reader.skip(4L)
                                    val centralDirectoryOffset = reader.readIntLe().toLong() and 0xffffffffL
                                    commentByteCount = reader.readShortLe().toInt() and 0xffff
                                    val eocd = EndRecord(entryCount, centralDirectoryOffset, commentByteCount)
                                    // The comment text is read and dropped. Only its length is
                                    // kept, and it is carried over if a zip64 record replaces this
                                    // one.
                                    reader.readString(commentByteCount)
                                    eocd
                                } catch (e: Throwable) {
                                    reader.close()
                                    throw e
                                }
                                reader.close()
                                var endRecord = record
                                // A zip64 locator, when present, replaces the record with the zip64 one.
                                val zip64LocatorOffset = scanOffset - 20
                                // The 20-byte zip64 locator, when present, sits directly before
                                // the end record. Because scanOffset now points at the record, the
                                // locator is looked for 20 bytes earlier.
                                if (zip64LocatorOffset > 0L) {
                                    com.facebook.appevents.j_2.M(fileHandle.source(zip64LocatorOffset)).use { locator ->
                                        if (locator.readIntLe() == 117853008) {
                                            val locatorDisk = locator.readIntLe()
                                            val zip64RecordOffset = locator.readLongLe()
                                            // The locator must name disk 0 and a total of one
                                            // disk. Anything else is treated as a spanned archive.
                                            if (locator.readIntLe() != 1 || locatorDisk != 0) {
                                                throw IOException("unsupported zip: spanned")
                                            }
                                            com.facebook.appevents.j_2.M(fileHandle.source(zip64RecordOffset)).use { zip64 ->
                                                val signature = zip64.readIntLe()
                                                if (signature != 101075792) {
                                                    throw IOException(
                                                        "bad zip: expected " + ZipReading.toHex(101075792) +
                                                            " but was " + ZipReading.toHex(signature),
                                                    )
                                                }
                                                // Skips the record's size and version fields (12
                                                // bytes) to reach the disk numbers and the 64-bit
                                                // entry counts. As in the plain record, the two
                                                // counts must agree and both disk numbers must be 0.
                                                zip64.skip(12L)
                                                val zip64Disk = zip64.readIntLe()
                                                val zip64CentralDirDisk = zip64.readIntLe()
                                                val zip64EntryCount = zip64.readLongLe()
                                                if (zip64EntryCount != zip64.readLongLe() || zip64Disk != 0 || zip64CentralDirDisk != 0) {
                                                    throw IOException("unsupported zip: spanned")
                                                }
                                                // Skips the 64-bit central directory size to read
                                                // its 64-bit offset. The comment length from the
                                                // plain record is carried over.
                                                zip64.skip(8L)
                                                val zip64CentralDirectoryOffset = zip64.readLongLe()
                                                endRecord = EndRecord(zip64EntryCount, zip64CentralDirectoryOffset, commentByteCount)
                                            }
                                        }
                                    }
                                }
                                val centralDirectoryOffset = endRecord.centralDirectoryOffset
                                val entries = ArrayList<ArchiveEntry>()
                                com.facebook.appevents.j_2.M(fileHandle.source(centralDirectoryOffset)).use { source ->
                                    val recordEntryCount = endRecord.entryCount
                                    // Reads exactly the entry count given by the end record, one
                                    // central directory entry at a time from its start offset.
                                    for (index in 0L until recordEntryCount) {
                                        val entry = ZipReading.readEntry(source)
                                        // Every local header must come before the central
                                        // directory. An entry that points at or past it throws an
                                        // IOException out of invoke().
                                        if (entry.offset >= centralDirectoryOffset) {
                                            throw IOException("bad zip: local file header offset >= central directory offset")
                                        }
                                        // Only entries accepted by EntryPredicate.INSTANCE go into
                                        // the index, but every entry still gets the offset check.
                                        if (predicate.invoke(entry) as Boolean) {
                                            entries.add(entry)
                                        }
                                    }
                                }
                                val index = ZipReading.buildIndex(entries)
                                ArchiveFileSystem(zipPath, storage, index)
                            }
                            // Each jar contributes its archive filesystem paired with
                            // ClassPathFileSystem.ROOT, while each directory pairs the system
                            // filesystem with its own root.
                            jarRoot = Pair(archive, ClassPathFileSystem.ROOT)
                        }
                    }
                    if (jarRoot != null) {
                        jarRoots.add(jarRoot)
                    }
                }
                // Jar roots come before directory roots in the returned list, and each group keeps
                // the order in which the class loader reported its URLs.
                jarRoots + directoryRoots
            }
            19 -> MotionClocks.clockOf((this.slot0 as AsyncScope).context())
            20 -> {
                (this.slot0 as ClickNode).onClick.invoke()
                // Always returns true after the click handler runs.
                true
            }
            21 -> {
                // Still returns true when no long-click handler is set.
                val function = (this.slot0 as LongClickNode).onLongClick
                if (function != null) {
                    function.invoke()
                }
                true
            }
            22 -> {
                val requester: ElementNode = this.slot0 as FocusRequestingNode
                // The first pass stays within the requester's own node and its delegates. Nodes
                // whose kindSet has bit 0x400 and that hold delegates are opened up, and the first
                // FocusTarget met wins.
                var current: ElementNode? = requester.node
                var stack: NodeVector? = null
                var target: FocusTarget? = null
                // Looks for a focus target among this node's own delegates first.
                while (current != null) {
                    if (current is FocusTarget) {
                        target = current
                        break
                    }
                    // When exactly one delegate has bit 0x400, the walk steps straight into it
                    // without using the stack. With two or more, the first match and every later
                    // one are pushed and taken back in last-in order.
                    if ((current.kindSet and 0x400) != 0 && current is DelegateHolderNode) {
                        var delegate = current.firstDelegate
                        var count = 0
                        while (delegate != null) {
                            if ((delegate.kindSet and 0x400) != 0) {
                                if (++count == 1) {
                                    current = delegate
                                } else {
                                    if (stack == null) {
                                        stack = NodeVector(arrayOfNulls<ElementNode>(16))
                                    }
                                    if (current != null) {
                                        stack.add(current)
                                        current = null
                                    }
                                    stack.add(delegate)
                                }
                            }
                            delegate = delegate.child
                        }
                        if (count == 1) {
                            continue
                        }
                    }
                    // Reached after zero or several matching delegates. The next node is popped
                    // from the stack, and the pass ends when that yields null.
                    current = NodeOps.popOrNull(stack)
                }
                if (target == null) {
                    // Then searches the child nodes.
                    val self = requester.node
                    // The second pass runs only when the node's own chain held no target, and it
                    // throws if the node is not attached.
                    if (!self.isAttached) {
                        throw IllegalStateException("visitChildren called on an unattached node")
                    }
                    val branches = NodeVector(arrayOfNulls<ElementNode>(16))
                    val firstChild = self.child
                    // When there is no direct child, the node's children are pushed through
                    // NodeOps.addChildren instead.
                    if (firstChild == null) {
                        NodeOps.addChildren(branches, self)
                    } else {
                        branches.add(firstChild)
                    }
                    search@ while (branches.isNotEmpty()) {
                        val top = branches.removeAt(branches.size - 1) as ElementNode
                        // When the aggregate child kind set lacks bit 0x400, this node's child
                        // chain is not walked and its children are queued instead.
                        if ((top.aggregateChildKindSet and 0x400) == 0) {
                            NodeOps.addChildren(branches, top)
                            continue
                        }
                        var branch: ElementNode? = top
                        while (branch != null) {
                            // Along the child chain, only the first node with bit 0x400 is
                            // examined, using the same delegate walk as the first pass. After it,
                            // the chain is abandoned whether or not a target was found.
                            if ((branch.kindSet and 0x400) != 0) {
                                var nested: NodeVector? = null
                                var candidate: ElementNode? = branch
                                while (candidate != null) {
                                    if (candidate is FocusTarget) {
                                        target = candidate
                                        break@search
                                    }
                                    if ((candidate.kindSet and 0x400) != 0 && candidate is DelegateHolderNode) {
                                        var delegate = candidate.firstDelegate
                                        var count = 0
                                        while (delegate != null) {
                                            if ((delegate.kindSet and 0x400) != 0) {
                                                if (++count == 1) {
                                                    candidate = delegate
                                                } else {
                                                    if (nested == null) {
                                                        nested = NodeVector(arrayOfNulls<ElementNode>(16))
                                                    }
                                                    if (candidate != null) {
                                                        nested.add(candidate)
                                                        candidate = null
                                                    }
                                                    nested.add(delegate)
                                                }
                                            }
                                            delegate = delegate.child
                                        }
                                        if (count == 1) {
                                            continue
                                        }
                                    }
                                    candidate = NodeOps.popOrNull(nested)
                                }
                                break
                            }
                            branch = branch.child
                        }
                    }
                }
                // Returns false when there is no target. A target that already has focus is
                // released; otherwise focus is requested with the argument 7 and
                // FocusDefaults.onGranted. The branch returns whatever that call returns.
                if (target == null) {
                    false
                } else if (target.state().hasFocus) {
                    FocusActions.release(target)
                } else {
                    FocusActions.request(target, 7, FocusDefaults.onGranted)
                }
            }
            23 -> {
                val manager = this.slot0 as LocalsManager
                // The scheduled flag is cleared at the start of the flush.
                manager.invalidationScheduled = false
                // A set, so that a consumer reached through several nodes or keys is updated only
                // once, after both lists are processed.
                val consumers = HashSet<CompatNode>()
                val inserted = manager.insertedNodes
                val insertedCount = inserted.size
                val insertedKeys = manager.insertedKeys
                if (insertedCount > 0) {
                    val content = inserted.content
                    var index = 0
                    // insertedNodes and insertedKeys are parallel vectors read by the same index,
                    // so the key at index i belongs to the node at index i. The do-while is
                    // reached only when the count is above zero.
                    do {
                        val layoutNode = content[index] as LayoutTreeNode
                        val key = insertedKeys.content[index] as LocalKey
                        val head = layoutNode.nodes.head as ElementNode
                        // Detached nodes are skipped, but their entries are still cleared along
                        // with the rest.
                        if (head.isAttached) {
                            LocalsManager.invalidateConsumers(head, key, consumers)
                        }
                    } while (++index < insertedCount)
                }
                // Clears both inserted vectors together so they stay parallel.
                inserted.clear()
                insertedKeys.clear()
                val removed = manager.removedNodes
                val removedCount = removed.size
                val removedKeys = manager.removedKeys
                if (removedCount > 0) {
                    val content = removed.content
                    var index = 0
                    do {
                        val node: ElementNode = content[index] as CompatNode
                        val key = removedKeys.content[index] as LocalKey
                        // Removed entries start the invalidation from the node itself and are
                        // likewise skipped when detached.
                        if (node.isAttached) {
                            LocalsManager.invalidateConsumers(node, key, consumers)
                        }
                    } while (++index < removedCount)
                }
                removed.clear()
                removedKeys.clear()
                // Consumers are updated only after every inserted and removed entry has been
                // handled and all four vectors are empty.
                for (node in consumers) {
                    node.updateLocalConsumers()
                }
                Unit
            }
            24 -> {
                // Returns the remaining distance, maximum minus current value, as a Float; it is
                // zero when the current value equals the maximum.
                val node = this.slot0 as ScrollbarNode
                (node.state.maxValue() - node.state.value()).toFloat()
            }
            // Cancels the hosted view's scope and passes no cause.
            25 -> {
                CoroutineBuilder.cancel((this.slot0 as HostedView).scope, null)
                Unit
            }
            26 -> {
                // Does not change value itself. It passes the negated value to onValueChange and
                // leaves any update to that callback.
                val node = this.slot0 as ToggleableNode
                node.onValueChange.invoke(!node.value)
                Unit
            }
            // Returns the captured object itself once the cast to LayerHandle succeeds.
            27 -> this.slot0 as LayerHandle
            // Sets the interaction state to IdleState.INSTANCE, whatever it was before.
            28 -> {
                (this.slot0 as InteractionNode).state.value = IdleState.INSTANCE
                Unit
            }
            else -> (this.slot0 as ItemHolder).current()
        }
    }
}
