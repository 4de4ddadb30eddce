package callbacks

import android.view.View

/** Posted on an ad [view] after [delay] ms: lays the view out again (kind 3). */
class ComposeCallback(val view: View, val delay: Long, val kind: Int) : Runnable {
    /**
     * Only asks for a new layout pass; it measures nothing itself.
     */
    override fun run() = view.requestLayout()
}
