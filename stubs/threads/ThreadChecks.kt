// Stand-in for CameraX's Threads.checkMainThread (not served), under the name threads.ThreadChecks.
package threads

import android.os.Looper

object ThreadChecks {
    fun checkMainThread() = check(Looper.getMainLooper().isCurrentThread) { "Not in application's main thread" }
}
