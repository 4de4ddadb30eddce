/*
 * Wraps a one-argument function so the caller always gets Unit: kind 0 casts the argument to
 * Float, any other kind casts it to OptionValue, and then passes it to delegate, whose result is
 * dropped.
 */
package app.ui.navigation

import app.analytics.AnalyticsEvent as OptionValue

class MappedCallback(val kind: Int, val delegate: Function1<Any?, Any?>) : Function1<Any?, Any?> {

    override fun invoke(o: Any?): Any? {
        when (kind) {
            0 -> {
                val f = o as Float
                delegate.invoke(f)
                return Unit
            }
            else -> {
                val b = o as OptionValue
                delegate.invoke(b)
                return Unit
            }
        }
    }

}
