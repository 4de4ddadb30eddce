// Kotlin's Function3 under R8's renamed name (b9.n_2), whose invoke is named e.
package b9

interface n_2 : Function3<Any?, Any?, Any?, Any?> {
    fun e(receiver: Any?, composer: Any?, changed: Any?): Any?
    override fun invoke(receiver: Any?, composer: Any?, changed: Any?): Any? = e(receiver, composer, changed)
}
