package app.features

/** A no-argument callback wrapper: [kind] tags the call site, [callback] is what runs. */
@Suppress("UNCHECKED_CAST")
class ComposeCallbackBlock(val callback: Any?, val kind: Int) : () -> Unit {
    /**
     * callback has to be a non-null () -> Unit, or the cast throws.
     */
    override fun invoke() {
        (callback as () -> Unit).invoke()
    }
}
