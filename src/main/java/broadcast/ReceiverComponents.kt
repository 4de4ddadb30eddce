package broadcast

import android.content.Context
import component.ComponentProvider

/** The app's component, for a receiver that has only the context it was given. */
object ReceiverComponents {
    /**
     * Throws ClassCastException unless the application class implements ComponentProvider.
     */
    fun fromContext(context: Context): Any = (context.applicationContext as ComponentProvider).generatedComponent()
}
