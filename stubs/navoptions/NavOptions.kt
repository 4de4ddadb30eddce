// Navigation's NavOptionsBuilder.popUpTo taking the builder block as the compiled Function1.
package navoptions

import androidx.navigation.NavOptionsBuilder

fun NavOptionsBuilder.popUpTo(id: Int, block: Function1<Any?, Any?>) = popUpTo(id) { block(this) }
