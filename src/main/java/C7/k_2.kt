package C7

/** A click on the back icon (kind 10): runs the screen's back action. */
class k_2(val onClick: () -> Unit, val kind: Int) : () -> Unit {
    /**
     * Runs onClick as given; kind is not read here.
     */
    override fun invoke() = onClick()
}
