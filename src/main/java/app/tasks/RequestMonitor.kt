package app.tasks

import adapters.AsyncAdapter
import common.Utils
import completer.SafeFuture
import futures.FailedFuture
import futures.Futures
import listenable.ListenableResult
import session.ComboCaptureCallback

import android.hardware.camera2.CameraCaptureSession
import android.util.Log

import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.LinkedList

/**
 * [RequestMonitor] allows callers to add a [CaptureRequest] and optionally monitor
 * the pending [CaptureRequest] until it has completed/is cancelled.
 */
class RequestMonitor(
    descriptors: MutableList<ListenableResult<*>>,
    monitoring: Boolean
) {

    /**
     * Holds one future per monitored request. The default constructor wraps it in a synchronized
     * list.
     */
    @JvmField
    val listeners: MutableList<ListenableResult<*>> = descriptors

    @JvmField
    val monitoring: Boolean = monitoring

    constructor(monitoring: Boolean) : this(
        Collections.synchronizedList(ArrayList<ListenableResult<*>>()),
        monitoring
    )

    /** Returns a callback for the [CaptureRequest]. */
    fun wrapCallback(callback: CameraCaptureSession.CaptureCallback): CameraCaptureSession.CaptureCallback {
        // With monitoring off, the caller's callback is returned unchanged and nothing is tracked.
        if (monitoring) {
            val requestCallback = RequestCallback(0)
            val future = requestCallback.requestFuture as SafeFuture<*>
            // The future is added to the list before its listener is attached. With the direct
            // executor, the listener runs at once if the future is already done.
            listeners.add(future)
            Log.d("RequestMonitor", "RequestListener $requestCallback monitoring $this")
            future.delegate.addListener(
                DispatchRunnable(this, requestCallback, future, 0),
                Utils.directExecutor()
            )
            // Together the original callback and the RequestListener act
            // as the listener for the capture.
            return ComboCaptureCallback(Arrays.asList(requestCallback, callback))
        }
        return callback
    }

    /** Returns the list of listeners. */
    fun getListeners(): List<ListenableResult<*>> = listeners

    /** True if request monitoring is enabled. */
    fun isMonitoring(): Boolean = monitoring

    /**
     * Returns a [ListenableResult] that combines the completers of
     * all the pending [CaptureRequest]s.
     */
    fun combinePending(): ListenableResult<*> {
        // With nothing pending, the shared EMPTY future is returned instead of collecting an empty
        // list.
        if (listeners.isEmpty()) {
            return FailedFuture.EMPTY
        }
        return Futures.nonCancellable(
            Futures.transform(
                Futures.collect(ArrayList(listeners)),
                AsyncAdapter(InterstitialAdManager(0), 16),
                Utils.directExecutor()
            )
        )
    }

    /** Cancels all pending [CaptureRequest]s. */
    fun cancelAll() {
        // Cancellation iterates over a copy, so listeners that change the list while cancelling do
        // not disturb the loop.
        val futures = LinkedList(listeners)
        while (!futures.isEmpty()) {
            futures.poll()!!.cancel(true)
        }
    }
}
