/*
 * Reads a stream into one byte array by filling chunks that readBytesFully grows and concatChunks
 * then joins, and adds index checks, drawable conversions, key-event and main-thread helpers.
 * mapKotlinTypeToDescriptor maps a Kotlin type to a JVM type form by recursing on rewritten types,
 * and it uses getJvmInternalName to build '$'-joined nested class names. The composable functions
 * record each argument's change state in 3-bit groups of dirty masks. selectionHandle works out
 * its side and passes its offset bits on to selectionHandlePopup, and each composable registers a
 * lambda holding its arguments for recomposition. renderCornerMask keeps its bitmap, canvas and
 * draw scope in the fields of t_2 between calls, so all calls share and overwrite one bitmap.
 */
package app.render

import A9.A_2
import F0.D0_2
import F0.F1_2
import F0.U1_2
import I0.c0_2
import I0.t0_2
import I9.p_2
import I9.x_2
import J6.q_2
import Q9.s_2
import S1.H_2
import S1.r_2
import U5.A0_2
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ColorStateListDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.view.Window
import androidx.annotation.RequiresApi
import b1.u_2
import b9.n_2
import com.google.protobuf.q0_2
import ea.v_2
import ga.L_2
import ga.P_2
import ga.V_2
import ga.g0_2
import ga.z_2
import java.io.ByteArrayInputStream
import java.io.IOException
import java.io.Serializable
import java.util.AbstractCollection
import java.util.ArrayDeque
import java.util.Arrays
import kotlin.collections.CollectionsKt
import kotlin.collections.w_2
import kotlin.collections.y_2
import l9.C0_2
import l9.K_2
import builtins.h_2
import builtins.o_2
import r0.W_2
import r4.t_2
import r9.Q_2
import r9.Z_2
import r9.a0_2
import r9.f_2
import r9.g_2
import r9.l
import u1.a1_2
import u1.p0_2
import androidx.compose.runtime.Composer
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * Joins the chunks in queue order into one array of totalLength bytes, removing them from the
 * deque. If the first chunk already holds exactly totalLength bytes, it is returned as is, without
 * a copy. Example: chunks of 128 and 512 bytes with totalLength 300. The first 128 bytes are
 * copied into a new 300-byte array, then 172 bytes of the second chunk fill offsets 128 to 299. A
 * totalLength below the first chunk's size truncates that chunk, and the loop never runs. If the
 * deque runs out before the bytes are covered, remove() throws.
 */
fun ArrayDeque<ByteArray>.concatChunks(totalLength: Int): ByteArray {
  if (isEmpty()) {
    return ByteArray(0)
  }

  val chunk = remove()
  if (chunk.size == totalLength) {
    return chunk
  }

  var remaining = totalLength - chunk.size
  // Arrays.copyOf pads with zeros past the first chunk, and the loop overwrites that padding in
  // order. remaining counts the bytes still unfilled, so the write offset is totalLength -
  // remaining.
  val array = Arrays.copyOf(chunk, totalLength)
  while (remaining > 0) {
    val nextChunk = remove()
    // A partly filled final chunk is copied only up to the bytes still owed.
    val copyLength = minOf(remaining, nextChunk.size)
    System.arraycopy(nextChunk, 0, array, totalLength - remaining, copyLength)
    remaining -= copyLength
  }
  return array
}

private const val READ_NEW_BUFFER_SIZE = DEFAULT_BUFFER_SIZE

/**
 * Upper bound on the total bytes read. The loop stops at this count, and the check after the loop
 * decides whether more input exists.
 */
private const val MAX_BUFFER_SIZE = Int.MAX_VALUE - 8

/**
 * Reads until read returns -1, allocating a fresh chunk on each pass and joining the chunks at the
 * end with concatChunks. Capacity starts at 128: highestOneBit(0) is 0, so max with 128 wins, and
 * 128 is below the DEFAULT_BUFFER_SIZE cap. Each chunk is filled completely before the next one is
 * allocated, so only the last can be partial, which is what concatChunks expects.
 */
@Throws(IOException::class)
internal fun com.google.firebase.messaging.d_2.readBytesFully(): ByteArray {
  val bufs = ArrayDeque<ByteArray>(20)
  var capacity = minOf(READ_NEW_BUFFER_SIZE, maxOf(128, java.lang.Integer.highestOneBit(0) * 2))
  var totalRead = 0

  while (totalRead < MAX_BUFFER_SIZE) {
    // The last chunk is shrunk so that totalRead can never pass MAX_BUFFER_SIZE.
    val chunkSize = minOf(capacity, MAX_BUFFER_SIZE - totalRead)
    val buf = ByteArray(chunkSize)
    bufs.add(buf)
    var read = 0
    while (read < chunkSize) {
      // read may return fewer bytes than asked for, so the inner loop keeps reading into the same
      // chunk at offset read until the chunk is full or the input ends.
      val n = this.read(buf, read, chunkSize - read)
      // totalRead counts only the bytes actually read, so the unused tail of the last chunk is
      // left out of the result.
      if (n == -1) {
        return bufs.concatChunks(totalRead)
      }
      read += n
      totalRead += n
    }

    // Grow fast while the chunks are small, then double; the result is clamped to the int range.
    val grown = capacity.toLong() * (if (capacity < 4096) 4 else 2)
    // Example: 128 × 4 = 512, 512 × 4 = 2048, 2048 × 4 = 8192, then 8192 × 2 = 16384. The product
    // is computed in Long so that a value past Int.MAX_VALUE does not wrap before the clamp.
    capacity = when {
      grown > Int.MAX_VALUE -> Int.MAX_VALUE
      grown < Int.MIN_VALUE -> Int.MIN_VALUE
      else -> grown.toInt()
    }
  }

  // Reached only after exactly MAX_BUFFER_SIZE bytes were read. One more read() decides between
  // returning everything, when the input ended right there, and throwing, when data remains.
  if (read() == -1) {
    return bufs.concatChunks(MAX_BUFFER_SIZE)
  } else {
    throw OutOfMemoryError("input is too large to fit in a byte array")
  }
}

/**
 * Widens each IntArray element into a new LongArray. A LongArray is returned as the same instance,
 * and any other Serializable gives null.
 */
internal fun Serializable.toLongArray(): LongArray? {
  return when (this) {
    is IntArray -> LongArray(this.size) { this[it].toLong() }
    is LongArray -> this
    else -> null
  }
}

/**
 * Valid indices run from 0 until size, so size 0 rejects every index.
 */
internal fun checkIndex(index: Int, size: Int) {
  if (index < 0 || index >= size) {
    throw IndexOutOfBoundsException("index: $index, size: $size")
  }
}

/**
 * index equal to size passes, so size 0 accepts only index 0.
 */
internal fun checkIndexInclusive(index: Int, size: Int) {
  if (index < 0 || index > size) {
    throw IndexOutOfBoundsException("index: $index, size: $size")
  }
}

/**
 * Bounds are checked before order. Example: size 4, fromIndex 5, toIndex 3 passes the bounds test
 * (5 ≥ 0, 3 ≤ 4) and then fails with IllegalArgumentException. fromIndex == toIndex is allowed as
 * an empty range.
 */
internal fun checkRange(fromIndex: Int, toIndex: Int, size: Int) {
  if (fromIndex < 0 || toIndex > size) {
    throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
  }
  if (fromIndex > toIndex) {
    throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
  }
}

internal fun intEquals(a: Int, b: Int) = a == b

/**
 * Builds the name by walking up the containers. A class inside another class becomes the outer
 * name + '$' + its simple name through recursion. At an r9.H_2 container, fqName.b() is prepended
 * with dots turned into slashes, unless fqName.d() holds. Example: Inner in Outer in package a.b
 * gives "a/b/Outer$Inner". Any other container kind throws IllegalArgumentException.
 */
internal fun getJvmInternalName(klass: f_2, configuration: p_2): String {
    val container: l = klass.o_3()
    var name = klass.name
    // A null name, or one whose e is true, is replaced by P9.h_2.c before c() produces the simple
    // name.
    if (name == null || name.e) {
        name = P9.h_2.c
    }
    var simpleName = name.c()

    when (container) {
        is r9.H_2 -> {
            val fqName = (container as u9.C_2).X
            if (!fqName.d()) {
                simpleName = fqName.b().replace('.', '/') + "/" + simpleName
            }
            return simpleName
        }
        !is f_2 -> throw IllegalArgumentException("Unexpected container: $container for $klass")
        else -> return getJvmInternalName(container, configuration) + '$' + simpleName
    }
}

/**
 * Returns the drawable's own bitmap when it can be reused, and otherwise renders the drawable into
 * a new bitmap. Reuse needs a BitmapDrawable whose bitmap config equals the resolved config, plus
 * either allowInexactSize or a multiplier of exactly 1.0 from b.a_2.h. A null or HARDWARE config
 * becomes ARGB_8888 on both paths. When size equals P3.g_2.c, the source width and height serve as
 * the target, and R3.e_2.d is not called.
 */
@RequiresApi(Build.VERSION_CODES.O)
internal fun drawableToBitmap(
  drawable: Drawable,
  config: Bitmap.Config?,
  size: P3.g_2,
  scale: P3.f_2,
  allowInexactSize: Boolean,
): Bitmap {
  if (drawable is BitmapDrawable) {
    val bitmap = drawable.bitmap
    val safeConfig = if (config != null && config != Bitmap.Config.HARDWARE) config else Bitmap.Config.ARGB_8888
    if (bitmap.config == safeConfig) {
      if (allowInexactSize) {
        return bitmap
      }
      val multiplier = b.a_2.h(
        bitmap.width,
        bitmap.height,
        if (size == P3.g_2.c) bitmap.width else R3.e_2.d(size.a, scale),
        if (size == P3.g_2.c) bitmap.height else R3.e_2.d(size.b, scale),
        scale,
      )
      if (multiplier == 1.0) {
        return bitmap
      }
    }
  }

  val mutated = drawable.mutate()
  // Dimensions come from the bitmap for a BitmapDrawable and from the intrinsic size otherwise. A
  // drawable reporting -1 (no intrinsic size) or 0 gets 512 in that dimension.
  val sourceWidth = (mutated as? BitmapDrawable)?.bitmap?.width ?: mutated.intrinsicWidth
  val width = if (sourceWidth <= 0) 512 else sourceWidth
  val sourceHeight = (mutated as? BitmapDrawable)?.bitmap?.height ?: mutated.intrinsicHeight
  val height = if (sourceHeight > 0) sourceHeight else 512
  val multiplier = b.a_2.h(
    width,
    height,
    if (size == P3.g_2.c) width else R3.e_2.d(size.a, scale),
    if (size == P3.g_2.c) height else R3.e_2.d(size.b, scale),
    scale,
  )
  // The multiplier scales both sides. Example: a 100 x 50 source with multiplier 2.0 passes 200.0
  // and 100.0 to e9.c_2.a for the bitmap size.
  val bitmapWidth = e9.c_2.a(width * multiplier)
  val bitmapHeight = e9.c_2.a(multiplier * height)
  val safeConfig = if (config == null || config == Bitmap.Config.HARDWARE) Bitmap.Config.ARGB_8888 else config
  val bitmap = Bitmap.createBitmap(bitmapWidth, bitmapHeight, safeConfig)

  // The bounds are saved, set to cover the whole bitmap for drawing, and then restored, so the
  // drawable keeps the bounds it had before.
  val bounds = mutated.bounds
  val left = bounds.left
  val top = bounds.top
  val right = bounds.right
  val bottom = bounds.bottom
  mutated.setBounds(0, 0, bitmapWidth, bitmapHeight)
  mutated.draw(Canvas(bitmap))
  mutated.setBounds(left, top, right, bottom)

  return bitmap
}

internal fun newStringBuilder() = java.lang.StringBuilder()

/**
 * Maps the action to a number: ACTION_DOWN gives 2, ACTION_UP gives 1, and any other action, such
 * as ACTION_MULTIPLE, gives 0.
 */
internal fun KeyEvent.type(): Int {
  return when (this.action) {
    KeyEvent.ACTION_DOWN -> 2
    KeyEvent.ACTION_UP -> 1
    else -> 0
  }
}

internal fun KeyEvent.isShiftDown(): Boolean = isShiftPressed

internal fun KeyEvent.isCtrlDown(): Boolean = isCtrlPressed

/**
 * Only the key code is passed on, to Xa.d_2.c. The action and meta state are ignored.
 */
fun keyOf(event: KeyEvent): Long {
  return Xa.d_2.c(event.keyCode)
}

/**
 * Compares thread identity, so it is true only on the thread of the main Looper.
 */
inline fun isOnMainThread(): Boolean = Looper.getMainLooper().thread === Thread.currentThread()

/**
 * The message and the result of isOnMainThread are handed to t4.d_2.o.
 */
fun checkMainThread() {
  t4.d_2.o("Not in application's main thread", isOnMainThread())
}

/**
 * On the main thread, the runnable runs synchronously before this returns. On any other thread it
 * is queued on a new Handler for the main Looper and runs later. handler.post returns false when
 * that Looper is exiting, and that result goes to t4.d_2.o.
 */
fun postToMainThread(runnable: Runnable) {
  if (isOnMainThread()) {
    runnable.run()
  } else {
    val handler = Handler(Looper.getMainLooper())
    t4.d_2.o("Unable to post to main thread", handler.post(runnable))
  }
}

// true clears the layout flags so that the content fits inside the system bars.
inline fun Window.setImmersiveMode(enabled: Boolean) {
  @Suppress("DEPRECATION")
  val visibility = decorView.systemUiVisibility
  @Suppress("DEPRECATION")
  decorView.systemUiVisibility = if (enabled) {
    // Only the three layout flags are cleared here or set below. Every other bit of
    // systemUiVisibility is kept.
    visibility and (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN).inv()
  } else {
    visibility or (View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
  }
}

/**
 * A ColorDrawable gives a single-color list. ColorStateListDrawable exists only from API 29 (Q),
 * hence the version check. Any other drawable gives null.
 */
internal fun drawableToColorStateList(drawable: Drawable): ColorStateList? {
  if (drawable is ColorDrawable) {
    return ColorStateList.valueOf(drawable.color)
  } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && drawable is ColorStateListDrawable) {
    return drawable.colorStateList
  }
  return null
}

/**
 * Works only when J() returns exactly one element, which is then treated as the constructor;
 * otherwise the result is null. Returns the first g0() parameter whose name equals name, or null
 * when none matches.
 */
fun findPropertyByName(name: P9.f_2, annotationClass: f_2): u9.Q_2? {
  val constructors = annotationClass.J()
  if (constructors.size != 1) {
    return null
  }
  val constructor = constructors.iterator().next() as u9.h_2
  for (parameter in (constructor as u9.t_2).g0() as List<u9.Q_2>) {
    if ((parameter as u9.l).name.equals(name)) {
      return parameter
    }
  }
  return null
}

/**
 * Appends to whatever the builder already holds, separating the marks with commas and adding none
 * after the last. Example: count 3 appends "?,?,?"; 0 or a negative count appends nothing.
 */
internal fun appendQuestionMarks(count: Int, expression: StringBuilder) {
    (0 until count).forEach { i ->
        expression.append("?")
        if (i < count - 1) {
            expression.append(",")
        }
    }
}

/**
 * A FAKE_OVERRIDE is never excluded. Otherwise the result is true when the container passes
 * S9.d_2.l, the container's own container is a CLASS or ENUM_CLASS, and Xa.d_2.y is false for the
 * container. Failing that, a container passing S9.d_2.l makes the result depend on g().t(A_2.a) of
 * the backing field or of the member. Any other member gives false.
 */
fun isExcludedMember(member: Q_2): Boolean {
  if (member.f() == r9.c_2.FAKE_OVERRIDE) {
    return false
  }
  val container: l = member.o_3()
  if (S9.d_2.l(container)) {
    val outer = container.o_3()
    if (S9.d_2.n(outer, g_2.CLASS) || S9.d_2.n(outer, g_2.ENUM_CLASS)) {
      val containerClass = container as f_2
      if (!Xa.d_2.y(containerClass)) {
        return true
      }
    }
  }
  if (S9.d_2.l(member.o_3())) {
    val backingField = member.z0()
    // Precedence groups this as (backingField != null && field test) || member test, so a null
    // backing field leaves the decision to the member's own g().
    return backingField != null && backingField.g().t(A_2.a) || member.g().t(A_2.a)
  }
  return false
}

/**
 * result is returned once overridingUtil.h has run with a B9.a_2 built around it, errorReporter
 * and isStaticContext. Being a LinkedHashSet, result keeps insertion order and drops duplicates.
 */
fun collectOverrides(
  name: P9.f_2, membersFromSupertypes: Collection<*>, membersFromCurrent: Collection<*>,
  classDescriptor: f_2, errorReporter: ca.o_2, overridingUtil: S9.m_2, isStaticContext: Boolean,
): LinkedHashSet<Any?> {
  val result = LinkedHashSet<Any?>()
  overridingUtil.h(name, membersFromSupertypes, membersFromCurrent, classDescriptor,
    B9.a_2(errorReporter, result, isStaticContext))
  return result
}

fun resolveOverrides(
  name: P9.f_2, membersFromSupertypes: AbstractCollection<*>, membersFromCurrent: Collection<*>,
  classDescriptor: f_2, errorReporter: ca.o_2, overridingUtil: S9.m_2,
): LinkedHashSet<Any?> {
  // Same as collectOverrides with isStaticContext false.
  return collectOverrides(name, membersFromSupertypes, membersFromCurrent, classDescriptor, errorReporter,
    overridingUtil, false)
}

fun resolveOverridesForStaticMembers(
  name: P9.f_2, membersFromSupertypes: Collection<*>, membersFromCurrent: AbstractCollection<*>,
  classDescriptor: E9.j_2, errorReporter: w9.e_2, overridingUtil: S9.m_2,
): LinkedHashSet<Any?> {
  // Same as collectOverrides with isStaticContext true.
  return collectOverrides(name, membersFromSupertypes, membersFromCurrent, classDescriptor, errorReporter,
    overridingUtil, true)
}

fun c9.n_2.readKotlinMetadata(): K_2? {
  val ann = this.javaClass.getAnnotation(Metadata::class.java) ?: return null
  val data1 = ann.data1.takeIf { it.isNotEmpty() } ?: return null
  val strings = ann.data2
  // The string table is read first, the class proto follows in the same stream.
  val input = ByteArrayInputStream(O9.a_2.a(data1))
  val nameResolver = O9.h_2.g(input, strings)
  val parser = K9.z_2.t0
  val extensionRegistry = O9.h_2.a
  val codedInput = Q9.f_2(input)
  val message = parser.a(codedInput, extensionRegistry) as Q9.b_2
  try {
    codedInput.a(0)
  } catch (e: s_2) {
    e.d = message
    throw e
  }
  if (!message.isInitialized()) {
    val e = Ca.z_2(3).a()
    e.d = message
    throw e
  }
  val classProto = message as K9.z_2
  val metadataVersion = O9.f_2(ann.metadataVersion, (ann.extraInt and 8) != 0)
  val lambdaClass = this.javaClass
  val typeTable = classProto.n0
  val descriptor =
    C0_2.f(
      lambdaClass,
      classProto,
      nameResolver,
      t0_2(typeTable),
      metadataVersion,
      k9.a_2.g0,
    ) as u9.K_2
  return K_2(l9.e_2.e, descriptor)
}

/**
 * Unless d.k0_3 of the node is true, e2.d_2.X is called with the message and a
 * NullPointerException is thrown, so t1.g_2.m is reached only on the true path.
 */
fun requireView(node: t1.m_2): View {
  if (!(node as U0.n_2).d.k0_3) {
    e2.d_2.X("Cannot get View because the Modifier node is not currently attached.")
    throw NullPointerException()
  }
  return t1.K_2.a(t1.g_2.m(node)) as View
}

/**
 * Any Exception from a() gives false, and success gives true. Errors are not caught. The two
 * functions below follow the same pattern for b() and c().
 */
fun q_2.tryPrimaryAction(): Boolean {
  return try {
    this.a()
    true
  } catch (e: Exception) {
    false
  }
}

fun q_2.trySecondaryAction(): Boolean {
  return try {
    this.b()
    true
  } catch (e: Exception) {
    false
  }
}

fun q_2.tryTertiaryAction(): Boolean {
  return try {
    this.c()
    true
  } catch (e: Exception) {
    false
  }
}

/**
 * Ignores its receiver.
 */
internal fun q_2.alwaysTrue(): Boolean {
  return true
}

/**
 * Exact, case-sensitive comparison: "GET" and "HEAD" give false, while "get" or any other string
 * gives true.
 */
fun permitsRequestBody(method: String): Boolean {
  return method != "GET" && method != "HEAD"
}

fun shaderBrush(shader: Shader): b1.q_2 {
  return b1.q_2(shader)
}

/**
 * Enum.valueOf throws IllegalArgumentException when enumClass has no constant with exactly that
 * name.
 */
fun <T : Enum<T>> valueOfEnum(enumClass: Class<T>, name: String): T {
  return java.lang.Enum.valueOf(enumClass, name)
}

// Returns null as soon as one scope has no names.
fun Iterable<Z9.p_2>.collectNamesOrNull(): HashSet<Any?>? {
  // Each scope's names are passed with the shared set to C_2.n. An empty iterable gives an empty
  // set, not null.
  val names = HashSet<Any?>()
  for (scope in this) {
    val scopeNames = scope.d() as Iterable<*>? ?: return null
    kotlin.collections.C_2.n(scopeNames, names)
  }
  return names
}

// Draws into a bitmap that is cached and reused while it is large enough for the radius.
fun renderCornerMask(drawScope: Y0.c_2, radius: Float): b1.g_2 {
  // The side is twice the rounded-up radius. Example: radius 3.2 gives ceil 4.0 and a size of 8.
  // The cached bitmap is replaced only when it is missing or narrower or shorter than size, so it
  // never shrinks, and the result can be larger than size. The canvas is recreated together with
  // the bitmap.
  val size = Math.ceil(radius.toDouble()).toFloat().toInt() * 2
  var bitmap = t_2.a
  var canvas = t_2.b
  var maskScope = t_2.c
  if (bitmap == null || canvas == null || size > bitmap.a.width || size > bitmap.a.height) {
    bitmap = b1.p_2.f(size, size, 1)
    t_2.a = bitmap
    canvas = b1.p_2.a(bitmap)
    t_2.b = canvas
  }
  if (maskScope == null) {
    maskScope = d1.b_2()
    t_2.c = maskScope
  }
  val layoutDirection = drawScope.d.layoutDirection
  val pixels = bitmap.a
  val bitmapSize = com.facebook.internal.J_2.f(pixels.width.toFloat(), pixels.height.toFloat())
  // The cached scope's draw parameters are saved, pointed at this call's drawScope, layout
  // direction, canvas and bitmap size, and restored after drawing. The shared scope therefore
  // holds its earlier values once this returns.
  val drawParams = maskScope.d
  val previousDensity = drawParams.a
  val previousLayoutDirection = drawParams.b
  val previousCanvas = drawParams.c
  val previousSize = drawParams.d
  drawParams.a = drawScope
  drawParams.b = layoutDirection
  drawParams.c = canvas
  drawParams.d = bitmapSize
  canvas.g()
  d1.d_2.M(maskScope, u_2.b, maskScope.c(), 0.0f, 58)
  d1.d_2.M(maskScope, b1.p_2.d(4278190080L), com.facebook.internal.J_2.f(radius, radius), 0.0f, 120)
  d1.d_2.Z(maskScope, b1.p_2.d(4278190080L), radius, q0_2.l(radius, radius), 0, 120)
  canvas.o()
  drawParams.a = previousDensity
  drawParams.b = previousLayoutDirection
  drawParams.c = previousCanvas
  drawParams.d = previousSize
  // The returned bitmap is the shared cached instance, so the next call draws over it.
  return bitmap
}

/**
 * Remembers a position provider built by D0.l from alignment and offsetProvider, and passes it
 * with content to r_2.a. On every other pass the remembered instance is reused.
 */
fun selectionHandlePopup(
  offsetProvider: D0.m_2, alignment: U0.c_2, content: Q0.c_2, composer: Composer, changed: Int,
) {
  val composerImpl = composer
  composerImpl.startRestartGroup(476043083)
  // Each parameter owns a group of change bits in the dirty mask.
  var dirty = if ((changed and 6) == 0) {
    (if (if ((changed and 8) == 0) composerImpl.changed(offsetProvider) else composerImpl.changed(offsetProvider)) 4 else 2) or changed
  } else {
    changed
  }
  // Alignment uses bits 4 to 6. When the caller left them at 0, the composer is asked, which sets
  // 32 for changed or 16 for unchanged. content uses bits 7 to 9 the same way, with 256 or 128.
  if ((changed and 0x30) == 0) {
    dirty = dirty or (if (composerImpl.changed(alignment)) 32 else 16)
  }
  if ((changed and 0x180) == 0) {
    dirty = dirty or (if (composerImpl.changed(content)) 256 else 128)
  }
  // 0x93 selects bit 0 and the low bit of each of the three 3-bit groups. 146 (0x92) means bit 0
  // is clear and every group reads 2 or 6, with no argument marked changed. Only then may the body
  // be skipped, and only when composerImpl.skipping also agrees.
  if ((dirty and 0x93) == 146 && composerImpl.skipping) {
    composerImpl.skipToGroupEnd()
  } else {
    // The provider is rebuilt when the alignment bits read 32, when the offsetProvider bits read
    // 4, or when bit 8 is set and the composer reports a change. Example: dirty 0x92 gives false,
    // so the provider is rebuilt only on the first pass, when rememberedValue returns
    // Composer.Empty.
    val invalid = ((dirty and 0x70) == 32) or
      ((dirty and 0xe) == 4 || (dirty and 8) != 0 && composerImpl.changed(offsetProvider))
    var positionProvider = composerImpl.rememberedValue()
    if (invalid || positionProvider == Composer.Empty) {
      positionProvider = D0.l(alignment, offsetProvider)
      composerImpl.updateRememberedValue(positionProvider)
    }
    // (dirty shl 3) and 0x1c00 moves content's bits from 0x380 to 0x1c00, the group of r_2.a's
    // fourth argument. 0x180 fills the group of its third argument, the H_2 built here.
    r_2.a(positionProvider as D0.l, null, H_2(false, true, true, 1, true, false), content, composerImpl,
      ((dirty shl 3) and 0x1c00) or 0x180, 2)
  }
  // Register how to recompose this call.
  val scope = composerImpl.endRestartGroup()
  if (scope != null) {
    // The lambda gets the caller's original changed value, not dirty.
    scope.d = D0.a_2(offsetProvider, alignment, content, changed, 0)
  }
}

/**
 * Works out the handle's side, remembers a D0.f_2 semantics object, and hands a composable built
 * from D0.d_2 to selectionHandlePopup with the alignment for that side. Bit groups: offsetProvider
 * 0xe, isStartHandle 0x70, direction 0x380, handlesCrossed 0x1c00, minTouchTargetSize 0xe000,
 * modifier 0x70000.
 */
fun selectionHandle(
  offsetProvider: D0.m_2, isStartHandle: Boolean, direction: N1.f_2, handlesCrossed: Boolean,
  minTouchTargetSize: Long, modifier: U0.o_2, composer: Composer, changed: Int,
) {
  var touchTargetSize = minTouchTargetSize
  val composerImpl = composer
  composerImpl.startRestartGroup(-843755800)
  var dirty = if ((changed and 6) == 0) {
    (if (if ((changed and 8) == 0) composerImpl.changed(offsetProvider) else composerImpl.changed(offsetProvider)) 4 else 2) or changed
  } else {
    changed
  }
  if ((changed and 0x30) == 0) {
    dirty = dirty or (if (composerImpl.g(isStartHandle)) 32 else 16)
  }
  if ((changed and 0x180) == 0) {
    dirty = dirty or (if (composerImpl.changed(direction)) 256 else 128)
  }
  if ((changed and 0xc00) == 0) {
    dirty = dirty or (if (composerImpl.g(handlesCrossed)) 2048 else 1024)
  }
  if ((changed and 0x6000) == 0) {
    // minTouchTargetSize is not compared. Its group is set to 0x2000, and the defaults step below
    // clears the whole group again.
    dirty = dirty or 0x2000
  }
  if ((0x30000 and changed) == 0) {
    dirty = dirty or (if (composerImpl.changed(modifier)) 131072 else 65536)
  }
  // 74898 is 0x12492, the mask 0x12493 without bit 0. Skipping needs bit 0 clear and the low bit
  // of all six groups set, the test selectionHandlePopup uses for three groups.
  if ((0x12493 and dirty) == 74898 && composerImpl.skipping) {
    composerImpl.skipToGroupEnd()
  } else {
    composerImpl.startDefaults()
    val dirtyDefaults: Int
    // With bit 0 of changed set and the defaults still valid, the defaults group is skipped and
    // the passed size stays. Otherwise the size is replaced by the default below. Both branches
    // clear the touch-target group 0xe000 from dirtyDefaults.
    if ((changed and 1) != 0 && !composerImpl.defaultsInvalid) {
      composerImpl.skipToGroupEnd()
      dirtyDefaults = dirty and 0xe000.inv()
    } else {
      dirtyDefaults = dirty and 0xe000.inv()
      // Default value: unspecified size.
      touchTargetSize = 9205357640488583168L
    }
    composerImpl.endDefaults()
    val rtl = N1.f_2.Rtl
    val ltr = N1.f_2.Ltr
    // A start handle is left in Ltr when not crossed, or in Rtl when crossed, and an end handle
    // takes the opposite. Example: end handle, Rtl, not crossed gives false inside the negation,
    // so isLeft is true and alignment is U0.a_2.b.
    val isLeft = if (isStartHandle) {
      direction == ltr && !handlesCrossed || direction == rtl && handlesCrossed
    } else {
      !(direction == ltr && !handlesCrossed || direction == rtl && handlesCrossed)
    }
    val alignment = if (isLeft) U0.a_2.b else U0.a_2.a
    val offsetBits = dirtyDefaults and 0xe
    // Rebuilds the semantics object when the isStartHandle bits read 32, when offsetProvider is
    // marked changed, or when composerImpl.g(isLeft) is true. Boolean or evaluates both sides, so
    // g(isLeft) runs on every pass.
    val invalid = ((dirtyDefaults and 0x70) == 32) or
      (offsetBits == 4 || (dirtyDefaults and 8) != 0 && composerImpl.changed(offsetProvider)) or
      composerImpl.g(isLeft)
    var semantics = composerImpl.rememberedValue()
    if (invalid || semantics == Composer.Empty) {
      semantics = D0.f_2(offsetProvider, isStartHandle, isLeft)
      composerImpl.updateRememberedValue(semantics)
    }
    val semanticsModifier = A1.k_2.a(modifier, false, semantics as (Any?) -> Unit)
    val viewConfiguration = composerImpl.consume(p0_2.q) as a1_2
    // offsetBits or 0x180 keeps offsetProvider's group. It leaves alignment's group at 0, so the
    // popup compares alignment itself, and makes content's group nonzero, so the popup does not
    // call changed(content).
    selectionHandlePopup(
      offsetProvider,
      alignment,
      Q0.d_2.b(280174801, D0.d_2(viewConfiguration, touchTargetSize, isLeft, semanticsModifier, offsetProvider), composerImpl),
      composerImpl,
      offsetBits or 0x180,
    )
  }
  val scope = composerImpl.endRestartGroup()
  if (scope != null) {
    // Captures touchTargetSize after the defaults step, so the lambda may hold the default rather
    // than the caller's value.
    scope.d = D0.e_2(offsetProvider, isStartHandle, direction, handlesCrossed, touchTargetSize, modifier, changed)
  }
}

/**
 * Bit groups: modifier 0xe, iconVisible 0x70, isLeft 0x380, with the same 0x93 skip test as
 * selectionHandlePopup. The body chains modifier with D0.C_2.a and D0.C_2.b, then wraps it through
 * j4.c_2.k with a D0.j_2 holding iconVisible and isLeft, and passes the result to q0_2.m.
 */
fun selectionHandleIcon(modifier: U0.o_2, iconVisible: Function0<*>, isLeft: Boolean, composer: Composer, changed: Int) {
  val composerImpl = composer
  composerImpl.startRestartGroup(2111672474)
  var dirty = if ((changed and 6) == 0) (if (composerImpl.changed(modifier)) 4 else 2) or changed else changed
  if ((changed and 0x30) == 0) {
    dirty = dirty or (if (composerImpl.changed(iconVisible)) 32 else 16)
  }
  val fullDirty = if ((changed and 0x180) == 0) dirty or (if (composerImpl.g(isLeft)) 256 else 128) else dirty
  if ((fullDirty and 0x93) == 146 && composerImpl.skipping) {
    composerImpl.skipToGroupEnd()
  } else {
    val sizedModifier = androidx.compose.foundation.layout.d_2.i(modifier, D0.C_2.a, D0.C_2.b)
    val drawer = D0.j_2(iconVisible, isLeft)
    q0_2.m(composerImpl, j4.c_2.k(sizedModifier, u1.o_2.w, drawer))
  }
  val scope = composerImpl.endRestartGroup()
  if (scope != null) {
    scope.d = D0.g_2(modifier, iconVisible, isLeft, changed, 0)
  }
}

/**
 * Lays out a horizontal pager. orientation and defaultAlignment are fixed locals, yet they still
 * go through changed() so their groups are filled like the parameters'. dirty holds ten groups:
 * modifier, state, contentPadding, reverseLayout, orientation, flingBehavior, userScrollEnabled,
 * beyondViewportPageCount, pageSpacing, pageSize. dirty1 holds six: pageNestedScrollConnection,
 * key, defaultAlignment, alignment, snapPosition, pageContent.
 */
fun pagerLayout(
  pageSpacing: Float,
  beyondViewportPageCount: Int,
  changed: Int,
  changed1: Int,
  composer: Composer,
  pageContent: Q0.c_2,
  alignment: U0.f_2,
  modifier: U0.o_2,
  key: Function1<*, *>?,
  pageNestedScrollConnection: m1.a_2,
  flingBehavior: p0.h_2,
  snapPosition: p0.m_2,
  contentPadding: r0.Q_2,
  state: PagerState,
  pageSize: v0.l,
  reverseLayout: Boolean,
  userScrollEnabled: Boolean,
) {
  val orientation = o0.X_2.Horizontal
  val defaultAlignment = Alignment.CenterHorizontally
  val composerImpl = composer
  composerImpl.startRestartGroup(538371694)
  var dirty = if ((changed and 6) == 0) (if (composerImpl.changed(modifier)) 4 else 2) or changed else changed
  if ((changed and 0x30) == 0) {
    dirty = dirty or (if (composerImpl.changed(state)) 32 else 16)
  }
  if ((changed and 0x180) == 0) {
    dirty = dirty or (if (composerImpl.changed(contentPadding)) 256 else 128)
  }
  if ((changed and 0xc00) == 0) {
    dirty = dirty or (if (composerImpl.g(reverseLayout)) 2048 else 1024)
  }
  if ((changed and 0x6000) == 0) {
    dirty = dirty or (if (composerImpl.changed(orientation)) 16384 else 8192)
  }
  if ((changed and 0x30000) == 0) {
    dirty = dirty or (if (composerImpl.changed(flingBehavior)) 131072 else 65536)
  }
  if ((changed and 0x180000) == 0) {
    dirty = dirty or (if (composerImpl.g(userScrollEnabled)) 1048576 else 524288)
  }
  if ((changed and 0xc00000) == 0) {
    dirty = dirty or (if (composerImpl.d(beyondViewportPageCount)) 8388608 else 4194304)
  }
  if ((changed and 0x6000000) == 0) {
    dirty = dirty or (if (composerImpl.c(pageSpacing)) 67108864 else 33554432)
  }
  if ((changed and 0x30000000) == 0) {
    dirty = dirty or (if (composerImpl.changed(pageSize)) 536870912 else 268435456)
  }
  var dirty1 = if ((changed1 and 6) == 0) changed1 or (if (composerImpl.changed(pageNestedScrollConnection)) 4 else 2) else changed1
  if ((changed1 and 0x30) == 0) {
    dirty1 = dirty1 or (if (composerImpl.changed(key)) 32 else 16)
  }
  if ((changed1 and 0x180) == 0) {
    dirty1 = dirty1 or (if (composerImpl.changed(defaultAlignment)) 256 else 128)
  }
  if ((changed1 and 0xc00) == 0) {
    dirty1 = dirty1 or (if (composerImpl.changed(alignment)) 2048 else 1024)
  }
  if ((changed1 and 0x6000) == 0) {
    dirty1 = dirty1 or (if (composerImpl.changed(snapPosition)) 16384 else 8192)
  }
  if ((changed1 and 0x30000) == 0) {
    dirty1 = dirty1 or (if (composerImpl.changed(pageContent)) 131072 else 65536)
  }
  // 306783378 is 0x12492492, the mask without bit 0. Together with dirty1's 74898 test, this skips
  // only when bit 0 is clear, the low bit of all sixteen groups is set, and the composer is
  // skipping.
  if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x12493) == 74898 && composerImpl.skipping) {
    composerImpl.skipToGroupEnd()
  } else {
    // A negative count throws before anything is remembered.
    if (beyondViewportPageCount < 0) {
      val message = i.d_2.e(beyondViewportPageCount, "beyondViewportPageCount should be greater than or equal to 0, you selected ")
      throw IllegalArgumentException(message.toString())
    }
    val stateBits = dirty and 0x70
    // Remembered values are matched to calls by position within this group. The order of the
    // rememberedValue calls below must therefore stay the same on every pass: item count, item
    // provider, coroutine scope, page count, measure policy, semantic state, fling, scroll info,
    // beyond-bounds.
    var itemCountHolder = composerImpl.rememberedValue()
    val empty = Composer.Empty
    // stateBits == 32 means state was marked changed.
    if (stateBits == 32 || itemCountHolder == empty) {
      itemCountHolder = v0.f_2(state, 1)
      composerImpl.updateRememberedValue(itemCountHolder)
    }
    val itemCountProvider = itemCountHolder as () -> Unit
    val stateDirty = dirty shr 3
    val stateDirtyBits = stateDirty and 0xe
    val dirty1Shifted = dirty1 shr 12
    // Repacks groups into 3-bit slots: state from 0x70 via shr 3 into 0xe, pageContent from
    // dirty1's 0x70000 via shr 12 into 0x70, and key from dirty1's 0x70 via shl 3 into 0x380. Only
    // the 0xe slot is read below.
    val providerDirty = stateDirtyBits or (dirty1Shifted and 0x70) or ((dirty1 shl 3) and 0x380)
    val latestContent = I0.s_2.Q(pageContent, composerImpl)
    val latestKey = I0.s_2.Q(key, composerImpl)
    // The pattern (bits and 0xe xor 6) > 4 && changed(x) || (bits and 6) == 4 decides one
    // argument. For slot values 2, 4 and 6 the bits alone decide: 4 means changed. For 0 or any
    // value with 8 set, the composer is asked, and 12 is true either way.
    val providerInvalid = ((providerDirty and 0xe xor 6) > 4 && composerImpl.changed(state) || (providerDirty and 6) == 4) or
      composerImpl.changed(latestContent) or composerImpl.changed(latestKey) or composerImpl.changed(itemCountProvider)
    var itemProviderHolder = composerImpl.rememberedValue()
    if (providerInvalid || itemProviderHolder == empty) {
      val stateClass = State::class.java
      val policy = c0_2.v
      val intervalContent = I0.s_2.F(policy, D0_2(latestContent, latestKey, itemCountProvider, 6))
      val itemProviderState = I0.s_2.F(policy, D0.Z_2(14, intervalContent, state))
      // The holder wraps itemProviderState. That state's D0.Z_2 reads the interval content built
      // from latestContent, latestKey and itemCountProvider, and both states use policy c0_2.v.
      itemProviderHolder = Ca.i_2(0, 2, stateClass, itemProviderState, "value", "getValue()Ljava/lang/Object;")
      composerImpl.updateRememberedValue(itemProviderHolder)
    }
    val itemProvider = itemProviderHolder as i9.r_2
    var scopeHolder = composerImpl.rememberedValue()
    // The scope is created only when the slot is Composer.Empty and is never rebuilt here.
    if (scopeHolder == empty) {
      val coroutineScope = I0.s_2.B(kotlin.coroutines.g_2.d, composerImpl)
      val scopeWrapper = I0.B_2(coroutineScope)
      composerImpl.updateRememberedValue(scopeWrapper)
      scopeHolder = scopeWrapper
    }
    val coroutineScope = (scopeHolder as I0.B_2).d
    var pageCountHolder = composerImpl.rememberedValue()
    if (stateBits == 32 || pageCountHolder == empty) {
      pageCountHolder = v0.f_2(state, 0)
      composerImpl.updateRememberedValue(pageCountHolder)
    }
    val pageCountProvider = pageCountHolder as () -> Unit
    val dirtyShifted6 = dirty shr 6
    val dirty1Shifted18 = dirty1 shl 18
    // Repacks into one slot per measure input. From dirty: state 0x70, contentPadding 0x380,
    // reverseLayout 0x1c00, orientation 0xe000. dirty shr 6 moves beyondViewportPageCount to
    // 0x70000, pageSpacing to 0x380000 and pageSize to 0x1c00000. dirty1 shl 18 moves
    // defaultAlignment to 0xe000000 and alignment to 0x70000000.
    val measureDirty = (0xfff0 and dirty) or (dirtyShifted6 and 0x70000) or (dirtyShifted6 and 0x380000) or
      (dirtyShifted6 and 0x1c00000) or (dirty1Shifted18 and 0xe000000) or (dirty1Shifted18 and 0x70000000)
    val reverseLayoutBits = dirty and 0x1c00
    val stateInvalid = (measureDirty and 0x70 xor 0x30) > 32 && composerImpl.changed(state) || (measureDirty and 0x30) == 32
    val layoutInvalid = ((measureDirty and 0x380 xor 0x180) > 256 && composerImpl.changed(contentPadding) || (measureDirty and 0x180) == 256) or
      stateInvalid or
      ((measureDirty and 0x1c00 xor 0xc00) > 2048 && composerImpl.g(reverseLayout) || (measureDirty and 0xc00) == 2048) or
      ((0xe000 and measureDirty xor 0x6000) > 16384 && composerImpl.changed(orientation) || (measureDirty and 0x6000) == 16384) or
      ((0xe000000 and measureDirty xor 0x6000000) > 67108864 && composerImpl.changed(defaultAlignment) || (measureDirty and 0x6000000) == 67108864) or
      ((0x70000000 and measureDirty xor 0x30000000) > 536870912 && composerImpl.changed(alignment) || (measureDirty and 0x30000000) == 536870912) or
      ((measureDirty and 0x380000 xor 0x180000) > 1048576 && composerImpl.c(pageSpacing) || (measureDirty and 0x180000) == 1048576)
    val sizeInvalid = ((0x1c00000 and measureDirty xor 0xc00000) > 8388608 && composerImpl.changed(pageSize) || (measureDirty and 0xc00000) == 8388608) or
      layoutInvalid
    val snapInvalid = (dirty1Shifted and 0xe xor 6) > 4 && composerImpl.changed(snapPosition) || (dirty1Shifted and 6) == 4
    // sizeInvalid includes layoutInvalid, which includes stateInvalid. The policy is therefore
    // rebuilt when any measure input, the page-count provider or the coroutine scope changes.
    val measureInvalid = sizeInvalid or snapInvalid or composerImpl.changed(pageCountProvider) or
      ((measureDirty and 0x70000 xor 0x30000) > 131072 && composerImpl.d(beyondViewportPageCount) || (measureDirty and 0x30000) == 131072) or
      composerImpl.changed(coroutineScope)
    var measurePolicyHolder = composerImpl.rememberedValue()
    if (measureInvalid || measurePolicyHolder == empty) {
      val policy = F3.D_2(state, contentPadding, reverseLayout, pageSpacing, pageSize, itemProvider, pageCountProvider,
        alignment, beyondViewportPageCount, snapPosition, coroutineScope)
      composerImpl.updateRememberedValue(policy)
      measurePolicyHolder = policy
    }
    val measurePolicy = measurePolicyHolder as Function2<*, *, *>
    val semanticStateInvalid = composerImpl.g(false) or
      ((stateDirtyBits xor 6) > 4 && composerImpl.changed(state) || (stateDirty and 6) == 4)
    var semanticStateHolder = composerImpl.rememberedValue()
    if (semanticStateInvalid || semanticStateHolder == empty) {
      semanticStateHolder = v0.j_2(state, false)
      composerImpl.updateRememberedValue(semanticStateHolder)
    }
    val semanticState = semanticStateHolder as u0.I_2
    // Rebuilt only when state or flingBehavior (0x70000 == 131072) is marked changed.
    val flingInvalid = (stateBits == 32) or ((dirty and 0x70000) == 131072)
    var pagerFlingHolder = composerImpl.rememberedValue()
    if (flingInvalid || pagerFlingHolder == empty) {
      pagerFlingHolder = v0.K_2(flingBehavior, state)
      composerImpl.updateRememberedValue(pagerFlingHolder)
    }
    val pagerFling = pagerFlingHolder as v0.K_2
    val scrollConfig = composerImpl.consume(o0.g_2.a) as o0.d_2
    // Rebuilt when state changes or when the configuration read from o0.g_2.a differs.
    val scrollInfoInvalid = (stateBits == 32) or composerImpl.changed(scrollConfig)
    var scrollInfoHolder = composerImpl.rememberedValue()
    if (scrollInfoInvalid || scrollInfoHolder == empty) {
      scrollInfoHolder = v0.n_2(state, scrollConfig)
      composerImpl.updateRememberedValue(scrollInfoHolder)
    }
    val scrollInfo = scrollInfoHolder as v0.n_2
    val layoutModifier = androidx.compose.foundation.lazy.layout.c_2.a(
      modifier.then(state.y).then(state.w), itemProvider, semanticState, orientation, userScrollEnabled, reverseLayout)
    val emptyModifier = Modifier
    // With scrolling off, then(Modifier) leaves the chain unchanged, and the S2.o_2 semantics are
    // left out.
    val scrollableModifier = if (userScrollEnabled) {
      layoutModifier.then(A1.k_2.a(emptyModifier, false, S2.o_2(false, state, coroutineScope)))
    } else {
      layoutModifier.then(emptyModifier)
    }
    // dirty shr 18 moves beyondViewportPageCount from 0x1c00000 to 0x70, next to state's bits in
    // 0xe.
    val beyondBoundsDirty = stateDirtyBits or ((dirty shr 18) and 0x70)
    val beyondBoundsInvalid = ((beyondBoundsDirty and 0xe xor 6) > 4 && composerImpl.changed(state) || (beyondBoundsDirty and 6) == 4) or
      ((beyondBoundsDirty and 0x70 xor 0x30) > 32 && composerImpl.d(beyondViewportPageCount) || (beyondBoundsDirty and 0x30) == 32)
    var beyondBoundsHolder = composerImpl.rememberedValue()
    if (beyondBoundsInvalid || beyondBoundsHolder == empty) {
      beyondBoundsHolder = v0.m_2(state, beyondViewportPageCount)
      composerImpl.updateRememberedValue(beyondBoundsHolder)
    }
    val beyondBoundsState = beyondBoundsHolder as v0.m_2
    val layoutDirection = composerImpl.consume(p0_2.l) as O1.k_2
    // The flags for e2.d_2.I keep reverseLayout in 0x1c00, shift orientation from 0xe000 to
    // 0x70000, and keep userScrollEnabled in 0x380000. These are the groups of that call's fourth,
    // sixth and seventh arguments.
    com.facebook.appevents.j_2.t(
      itemProvider,
      androidx.compose.ui.input.nestedscroll.a_2.a(
        com.facebook.appevents.m_2.O(
          e2.d_2.I(scrollableModifier, beyondBoundsState, state.v, reverseLayout, layoutDirection, orientation,
            userScrollEnabled, composerImpl,
            0x200 or reverseLayoutBits or ((dirty shl 3) and 0x70000) or (dirty and 0x380000)),
          state, orientation, userScrollEnabled, reverseLayout, pagerFling, state.q, scrollInfo, composerImpl, 0,
        ).then(n1.y_2.a(emptyModifier, state, v0.i_2(state, null))),
        pageNestedScrollConnection,
        null,
      ),
      state.u,
      measurePolicy,
      composerImpl,
      0,
    )
  }
  val scope = composerImpl.endRestartGroup()
  if (scope != null) {
    scope.d = v0.e_2(modifier, state, contentPadding, reverseLayout, flingBehavior, userScrollEnabled,
      beyondViewportPageCount, pageSpacing, pageSize, pageNestedScrollConnection, key, alignment, snapPosition,
      pageContent, changed, changed1)
  }
}

/**
 * Returns a JVM type form for kotlinType, reporting class results to writeGenericType.e. Cases are
 * tried in order: the a.a_2.I form, which is rewritten and recursed; then primitives, primitive
 * arrays and h_2.G classifiers, boxed through H.p_2.i; then intersections, error classes, arrays,
 * S9.h_2.b descriptors, annotation class references, other classes, a0_2 descriptors and Z_2
 * descriptors.
 */
fun mapKotlinTypeToDescriptor(kotlinType: z_2, mode: x_2, writeGenericType: n_2): Any {
  val configuration = p_2.c
  if (a.a_2.I(kotlinType)) {
    a.a_2.I(kotlinType)
    val builtIns = t_2.x(kotlinType)
    val annotations = kotlinType.g()
    val receiverType = a.a_2.A(kotlinType)
    val contextReceiverTypes = a.a_2.w(kotlinType)
    val parameterProjections = a.a_2.D(kotlinType) as Iterable<V_2>
    // Each projection contributes its type b().
    val parameterTypes = ArrayList<Any?>(y_2.j(parameterProjections, 10))
    for (projection in parameterProjections) {
      parameterTypes.add(projection.b())
    }
    val attributes = L_2.i
    val continuationConstructor = o_2.a.F()
    // One element, built by E5.b_2.G around the return type from a.a_2.B, is appended after the
    // parameter types. The return becomes nullableAnyType, and v0_3(kotlinType.y()) carries the
    // y() flag over.
    val parametersWithContinuation = CollectionsKt.S(parameterTypes,
      E5.b_2.G(attributes, continuationConstructor, w_2.a(t_2.e(a.a_2.B(kotlinType))), false))
    val nullableAnyType = t_2.x(kotlinType).n()
    // A suspend function type is mapped as a plain function type with an extra trailing parameter.
    return mapKotlinTypeToDescriptor(
      a.a_2.m(builtIns, annotations, receiverType, contextReceiverTypes, parametersWithContinuation, nullableAnyType,
        false).v0_3(kotlinType.y()),
      mode,
      writeGenericType,
    )
  }

  val typeSystem = ha.n_2.d
  val constructor = typeSystem.p(kotlinType)
  var mapped: Any? = null
  if (F4.b_2.i0(constructor)) {
    // A constructor that passes F4.b_2.i0 but is not a P_2 throws IllegalArgumentException naming
    // the constructor and its class.
    if (constructor !is P_2) {
      val builder = StringBuilder("ClassicTypeSystemContext couldn't handle: ").append(constructor).append(", ")
      val message = C9.f_2.f(c9.L_2.a, constructor.javaClass, builder).toString()
      throw IllegalArgumentException(message)
    }
    val primitiveType = h_2.s(constructor.n() as f_2)
    if (primitiveType != null) {
      // Ordinals 0 to 7 pick the I9.o_2 values a to h in order. Any other ordinal throws
      // O8.o_2(0).
      val jvmPrimitiveType = when (primitiveType.ordinal) {
        0 -> I9.o_2.a
        1 -> I9.o_2.b
        2 -> I9.o_2.c
        3 -> I9.o_2.d
        4 -> I9.o_2.e
        5 -> I9.o_2.f
        6 -> I9.o_2.g
        7 -> I9.o_2.h
        else -> throw O8.o_2(0)
      }
      // Nullable when F4.b_2.v0 holds; otherwise the value comes from F4.b_2.d0 with A9.B_2.p.
      val isNullable = if (!F4.b_2.v0(kotlinType)) {
        F4.b_2.d0(kotlinType, A9.B_2.p)
      } else {
        true
      }
      mapped = H.p_2.i(jvmPrimitiveType, isNullable)
    } else {
      if (constructor !is P_2) {
        val builder = StringBuilder("ClassicTypeSystemContext couldn't handle: ").append(constructor).append(", ")
        val message = C9.f_2.f(c9.L_2.a, constructor.javaClass, builder).toString()
        throw IllegalArgumentException(message)
      }
      val arrayElementType = h_2.q(constructor.n() as f_2)
      if (arrayElementType != null) {
        val jvmPrimitiveType = X9.c_2.l0.get(arrayElementType) as X9.c_2
        // The element's X9.c_2 form, looked up in l0, is prefixed with "[".
        mapped = p_2.b("[" + jvmPrimitiveType.c())
      } else {
        if (constructor !is P_2) {
          val builder = StringBuilder("ClassicTypeSystemContext couldn't handle: ").append(constructor).append(", ")
          val message = C9.f_2.f(c9.L_2.a, constructor.javaClass, builder).toString()
          throw IllegalArgumentException(message)
        }
        val classifier = constructor.n()
        if (classifier != null && h_2.G(classifier)) {
          if (constructor !is P_2) {
            val builder = StringBuilder("ClassicTypeSystemContext couldn't handle: ").append(constructor).append(", ")
            val message = C9.f_2.f(c9.L_2.a, constructor.javaClass, builder).toString()
            throw IllegalArgumentException(message)
          }
          val fqName = W9.e_2.h(constructor.n() as f_2)
          val classId = if (fqName != null) q9.d_2.f(fqName) else null
          if (classId != null) {
            // When mode.g is false, a classId listed in q9.d_2.n leaves mapped null, so the type
            // goes on to the general class handling.
            val isSkipped = !mode.g && (q9.d_2.n as Iterable<q9.c_2>).any { it.a == classId }
            if (!isSkipped) {
              mapped = p_2.c(X9.b_2.e(classId))
            }
          }
        }
      }
    }
  }
  // Shared exit for the cases above: the form passes through H.p_2.i with mode.a, is reported to
  // writeGenericType, and is returned.
  if (mapped != null) {
    val boxed = H.p_2.i(mapped, mode.a)
    writeGenericType.e(kotlinType, boxed, mode)
    return boxed
  }

  val typeConstructor = kotlinType.x()
  if (typeConstructor is ga.y_2) {
    // An intersection is mapped through its alternative a. Without one, an AssertionError lists
    // the member types.
    val alternative = typeConstructor.a
    if (alternative == null) {
      val types = typeConstructor.b
      throw AssertionError("There should be no intersection type in existing descriptors, but found: " +
        CollectionsKt.J(types, null, null, null, null, 63))
    }
    return mapKotlinTypeToDescriptor(t_2.W(alternative), mode, writeGenericType)
  }
  val descriptor = typeConstructor.n()
    ?: throw UnsupportedOperationException("no descriptor for type constructor of $kotlinType")
  // A descriptor passing ia.l.f maps to "error/NonExistentClass" without being reported to
  // writeGenericType.
  if (ia.l.f(descriptor)) {
    val errorClass = p_2.c("error/NonExistentClass")
    descriptor as f_2
    return errorClass
  }
  val isClass = descriptor is f_2
  val isForAnnotationParameter = mode.c
  if (isClass && h_2.x(kotlinType)) {
    // Exactly one type argument is required. IN_VARIANCE maps the element to java/lang/Object.
    // Otherwise, outside annotation parameters, the element mode is mode.i for ordinal 0, mode.h
    // for 1 and mode.f for the rest, each falling back to mode. The result is "[" plus p_2.j of
    // the element form, and it is not reported.
    if (kotlinType.t().size != 1) {
      throw UnsupportedOperationException("arrays must have one type argument")
    }
    val projection = kotlinType.t().get(0) as V_2
    val elementType = projection.b()
    val elementMapped: Any = if (projection.a() == g0_2.IN_VARIANCE) {
      p_2.c("java/lang/Object")
    } else {
      val variance = projection.a()
      val argumentMode: x_2 = if (!isForAnnotationParameter) {
        when (variance.ordinal) {
          0 -> mode.i ?: mode
          1 -> mode.h ?: mode
          else -> mode.f ?: mode
        }
      } else {
        mode
      }
      mapKotlinTypeToDescriptor(elementType, argumentMode, writeGenericType)
    }
    return p_2.b("[" + p_2.j(elementMapped as I9.o_2))
  }
  if (isClass) {
    // When S9.h_2.b holds and mode.b is false, the type is mapped through ga.c_2.d's result with a
    // new x_2 whose second argument is true. A null result falls through to the class handling.
    if (S9.h_2.b(descriptor) && !mode.b) {
      val underlyingType = ga.c_2.d(kotlinType, HashSet<Any?>()) as z_2?
      if (underlyingType != null) {
        return mapKotlinTypeToDescriptor(
          underlyingType,
          x_2(mode.a, true, mode.c, mode.d, mode.e, mode.f, mode.g, mode.h, mode.i, false, 512),
          writeGenericType,
        )
      }
    }
    if (isForAnnotationParameter) {
      val classDescriptor = descriptor as f_2
      // For an annotation parameter, a class matching o9.m_2.Q maps to "java/lang/Class".
      if (h_2.b(classDescriptor, o9.m_2.Q)) {
        val javaClassType = p_2.c("java/lang/Class")
        writeGenericType.e(kotlinType, javaClassType, mode)
        return javaClassType
      }
    }
    var classDescriptor = descriptor as f_2
    classDescriptor.a()
    // An ENUM_ENTRY is replaced by its container, so an entry maps to the class holding it.
    if (classDescriptor.f() == g_2.ENUM_ENTRY) {
      classDescriptor = classDescriptor.o_3() as f_2
    }
    val objectType = p_2.c(getJvmInternalName(classDescriptor.a(), configuration))
    writeGenericType.e(kotlinType, objectType, mode)
    return objectType
  }
  if (descriptor is a0_2) {
    val upperBound = t_2.H(descriptor)
    // Maps through the bound from t_2.H, wrapped by t_2.Q when kotlinType.y() is true. The
    // recursion reports to qa.c_2.d instead of writeGenericType.
    return mapKotlinTypeToDescriptor(if (kotlinType.y()) t_2.Q(upperBound) else upperBound, mode, qa.c_2.d)
  }
  // Only a Z_2 descriptor with mode.j set continues, mapped through i1(). Anything else throws
  // UnsupportedOperationException.
  if (descriptor !is Z_2 || !mode.j) {
    throw UnsupportedOperationException("Unknown type $kotlinType")
  }
  return mapKotlinTypeToDescriptor((descriptor as v_2).i1(), mode, writeGenericType)
}
