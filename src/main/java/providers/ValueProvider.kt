package providers

/** Gives a value when called. */
fun interface ValueProvider {
    /**
     * As an operator it can be called as provider(); the result may be any type or null.
     */
    operator fun invoke(): Any?
}
