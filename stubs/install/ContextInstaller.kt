// Stand-in for Play's split installer (SplitCompat; not on the registry): the app ships as one
// package here, so there are no splits to install and install has nothing to do.
package install

import android.content.Context

object ContextInstaller {
    @Suppress("UNUSED_PARAMETER")
    fun install(context: Context) = true
}
