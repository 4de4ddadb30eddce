package hilt

import androidx.lifecycle.j0_2

/** Creates the component from [supplier] once, on first use, and hands the same one out after. */
class ComponentManager(private val supplier: j0_2) {
    /**
     * lazy is synchronized by default, so concurrent first calls still get one component.
     */
    private val component by lazy { supplier.get() }

    fun generatedComponent(): Any = component
}
