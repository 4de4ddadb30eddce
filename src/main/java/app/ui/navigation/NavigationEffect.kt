package app.ui.navigation

import android.content.Context
import app.ads2.AdManager
import com.facebook.appevents.j_2

/** On entering an uninstall screen: loads the native ad that the screen shows. */
fun NavigationEffect(context: Context) {
    // The native ad's current value is read when the block runs, not when it is passed.
    j_2.w0 { AdManager.nativeAd.value.loadAd(context) }
}
