/*
 * Callable that passes its fixed color to each argument's M.
 */
package app.ui

class ColorDrawBehind(val color: Long): (d1.d_2) -> Unit {
    override fun invoke(p1: d1.d_2) {
        p1.M(color)
    }
}
