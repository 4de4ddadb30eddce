// Stand-in for CameraX (not served): camera-view's PreviewView (CameraPreview) and
// LifecycleCameraController (CameraControl), and an ImageProxy. The host has no camera stream: the
// preview is a plain black view, and a capture hands back a plain frame of the preview's size.
package camera

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.Executor
import threads.ThreadChecks

enum class RenderMode { PERFORMANCE, COMPATIBLE }

enum class FitMode { FILL_START, FILL_CENTER, FILL_END, FIT_START, FIT_CENTER, FIT_END }

class CameraPreview(context: Context) : FrameLayout(context) {
    var implementationMode = RenderMode.PERFORMANCE
        private set
    var scaleType = FitMode.FILL_CENTER
        private set

    fun setImplementationMode(mode: RenderMode) { implementationMode = mode }
    fun setScaleType(type: FitMode) { scaleType = type }
    fun setController(controller: CameraControl) { controller.preview = this }
}

/** A captured image; toBitmap gives its pixels. */
class ImageProxy(private val frame: Bitmap) {
    val width get() = frame.width
    val height get() = frame.height
    var closed = false
    fun toBitmap(): Bitmap = frame
    fun close() { closed = true }
}

class CameraControl(val context: Context) {
    var lifecycleOwner: LifecycleOwner? = null
    var preview: CameraPreview? = null
    private var bound = false

    /** Binds the camera to the lifecycle owner's lifecycle. */
    fun bind() {
        ThreadChecks.checkMainThread()
        bound = lifecycleOwner != null
    }

    /** Captures a frame of the preview's size and hands it to [onImage] on [executor]. */
    fun takePicture(executor: Executor, onImage: (ImageProxy) -> Unit) {
        ThreadChecks.checkMainThread()
        val started = lifecycleOwner?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.STARTED) == true
        check(bound && started) { "Camera is not bound to a started lifecycle" }
        val view = preview
        // This is not a camera image: it is a dark grey frame of the preview's size, at least 1 by
        // 1 before layout.
        val frame = Bitmap.createBitmap(maxOf(view?.width ?: 0, 1), maxOf(view?.height ?: 0, 1), Bitmap.Config.ARGB_8888)
        frame.eraseColor(Color.DKGRAY)
        executor.execute { onImage(ImageProxy(frame)) }
    }
}
