// Navigation's NavOptionsBuilder and PopUpToBuilder under renamed names; popUpTo takes the
// builder block as the compiled Function1.
package navoptions

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder

typealias NavOptionsSpec = NavOptionsBuilder
typealias PopUpToSpec = PopUpToBuilder

fun NavOptionsBuilder.popUpTo(id: Int, block: Function1<Any?, Any?>) = popUpTo(id) { block(this) }
