package app.events

/** Hands [value] to [callback], whatever it is called with; [kind] tells the call sites apart. */
class ScreenLambdaRef4(private val kind: Int, private val callback: Function1<Any?, Any?>, private val value: Any?) :
    Function1<Any?, Any?> {
    /**
     * The argument is dropped; value was fixed at construction.
     */
    override fun invoke(ignored: Any?): Any? = callback(value)
}
