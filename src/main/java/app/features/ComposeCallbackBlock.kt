package app.features

/** Runs a click callback; [code] tells the call sites apart. */
class ComposeCallbackBlock(private val callback: () -> Unit, private val code: Int) : () -> Unit {
    override fun invoke() = callback()
}
