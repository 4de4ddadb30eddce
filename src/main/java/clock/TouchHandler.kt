package clock

/** Receives a tap at (x, y). */
fun interface TouchHandler {
    /**
     * As a fun interface, a lambda taking (x, y, pressed) can stand for it.
     */
    fun onTouch(x: Float, y: Float, pressed: Boolean)
}
