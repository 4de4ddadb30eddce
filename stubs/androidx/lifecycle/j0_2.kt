// Stand-in: the component supplier that Hilt generates for the Application (role 15), handing
// out the app's own di.AppComponent.
package androidx.lifecycle

import com.pridatra.flash.App
import di.AppComponent

class j0_2(private val owner: Any, private val role: Int) {
    fun get(): Any = when (role) {
        15 -> AppComponent(owner as App)
        else -> throw IllegalArgumentException("role $role")
    }
}
