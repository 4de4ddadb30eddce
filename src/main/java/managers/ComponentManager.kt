package managers

import android.app.Service
import component.ComponentProvider

/** A service's way to the app's component. */
class ComponentManager(private val service: Service) {
    /**
     * Throws ClassCastException when the application is not a ComponentProvider.
     */
    fun generatedComponent(): Any = (service.application as ComponentProvider).generatedComponent()
}
