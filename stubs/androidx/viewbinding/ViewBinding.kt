// Stand-in for androidx.viewbinding (not served here): a generated binding hands out its root view.
package androidx.viewbinding

import android.view.View

interface ViewBinding {
    fun getRoot(): View
}
