// Dagger Hilt's ActivityComponentManager (merged by R8 with the activity-retained one) under its renamed
// name, a stand-in: b() builds the activity's component on the app's hand-written one, once.
package J8

import android.app.Activity
import androidx.lifecycle.ViewModelStoreOwner
import component.ComponentProvider
import di.ActivityComponentImpl

class b_2(val v: Any) : L8.b_2<Any> {
    /** The owner of the retained view models: the activity. */
    val i: ViewModelStoreOwner get() = v as ViewModelStoreOwner

    private val component by lazy {
        val app = ((v as Activity).application as ComponentProvider).generatedComponent()
        // The app has no activity-retained bindings: its retained component is the app's.
        ActivityComponentImpl(app, app)
    }

    override fun b(): Any = component
}
