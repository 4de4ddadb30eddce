package app.common

import android.content.Context
import app.analytics.ActionTask
import com.facebook.appevents.j_2

/** A screen's action: kind 1 is its "next", which logs "<screen>_next". */
class ScreenEventAction(private val kind: Int, private val screenName: String, private val context: Context) :
    () -> Unit {
    override fun invoke() {
        // Only logs; kind and context are not read. Example: "home" logs "home_next".
        j_2.w0(ActionTask(screenName + "_next", 0))
    }
}
