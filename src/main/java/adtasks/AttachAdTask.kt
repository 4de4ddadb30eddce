package adtasks

import android.view.View
import app.ads2.NativeAdController
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The coroutine block that loads [controller]'s native ad for the ad view [view] once it is attached. */
@Suppress("UNUSED_PARAMETER")
fun AttachAdTask(controller: NativeAdController, view: View, completion: Continuation<*>?): suspend (CoroutineScope) -> Unit =
    { controller.loadAd(view.context) }
