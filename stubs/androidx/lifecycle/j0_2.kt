// Stand-in for two classes the shrinker gave this one name: the component supplier that Hilt
// generates for the Application (role 15, handing out the app's own di.AppComponent), and
// androidx.core's SoftwareKeyboardControllerCompat over a view (which the insets controllers take).
package androidx.lifecycle

import android.view.View
import com.pridatra.flash.App
import di.AppComponent

class j0_2(private val owner: Any, private val role: Int) {
    constructor(view: View) : this(view, 0)

    fun get(): Any = when (role) {
        15 -> AppComponent(owner as App)
        else -> throw IllegalArgumentException("role $role")
    }
}
