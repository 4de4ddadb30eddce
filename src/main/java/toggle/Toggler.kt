package toggle

/** Something switched on and off from a state. */
fun interface Toggler {
    /**
     * As a fun interface, a Boolean-taking lambda can stand in for it.
     */
    fun setEnabled(enabled: Boolean)
}
