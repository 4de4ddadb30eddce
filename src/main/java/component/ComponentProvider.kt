package component

/** Something that holds the app's dependency component. */
interface ComponentProvider {
    /**
     * This returns Any, so callers cast it to the concrete component, such as AppComponent.
     */
    fun generatedComponent(): Any
}
