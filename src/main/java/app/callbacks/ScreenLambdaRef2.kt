package app.callbacks

/** A callback that does nothing (a native ad's click); [kind] tells the call sites apart. */
class ScreenLambdaRef2(private val kind: Int) : Function0<Unit> {
    /**
     * Empty: the call does nothing, whatever kind is.
     */
    override fun invoke() {}
}
