// Another app's price filter that R8 merged into SelectorLambda (kinds 2-4, which this app never
// makes): only the members those kinds touch.
package app.ui

import kotlinx.coroutines.flow.MutableStateFlow

enum class PriceSort { AllPrice, High }

object ResourceLookup {
    var sortType = PriceSort.AllPrice
    val stateFlow = MutableStateFlow(sortType)
    val filterChanged = MutableStateFlow(false)
}
