/*
 * A single function object whose kind picks what it does with untyped input. Each cast throws
 * ClassCastException if the caller passes the wrong type.
 */
package app.navigation

import app.ui.PriceSort
import app.ui.ResourceLookup
import app.ui.navigation.NavActions as NavOptionsLambda
import androidx.navigation.NavOptionsBuilder
import navoptions.popUpTo

class SelectorLambda(private val kind: Int) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? = when (kind) {
        0 -> {
            val options = input as NavOptionsBuilder
            options.popUpTo(0, NavOptionsLambda(26))
            Unit
        }
        1 -> {
            input as String
        }
        2 -> {
            val enabled = input as Boolean
            // For example, false sets sortType to AllPrice and returns Unit, while true leaves
            // sortType unchanged. Kind 3 does the same with High.
            if (!enabled) ResourceLookup.sortType = PriceSort.AllPrice
            Unit
        }
        3 -> {
            val enabled = input as Boolean
            if (!enabled) ResourceLookup.sortType = PriceSort.High
            Unit
        }
        4 -> {
            // Kind 4 only raises filterChanged.
            ResourceLookup.filterChanged.value = true
            Unit
        }
        5 -> {
            (input as Sequence<*>).iterator()
        }
        else -> input
    }
}
