package task

import android.view.View

/** Lays [view] out again (a native ad's view after its load); [delay] and [kind] are the caller's. */
class DelayedTask(private val view: View, private val delay: Long, private val kind: Int) : Runnable {
    /**
     * Only re-lays the view out; delay and kind never affect run.
     */
    override fun run() = view.requestLayout()
}
